// Stand-in for the embedded quiz SDK's Dagger module AppModule. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.core.application.di.module;

public class AppModule {
}
