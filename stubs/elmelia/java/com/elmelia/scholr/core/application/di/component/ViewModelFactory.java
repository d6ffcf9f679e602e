// Stand-in for the embedded quiz SDK's view-model factory ViewModelFactory. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.core.application.di.component;

public class ViewModelFactory {
}
