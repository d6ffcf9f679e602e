// Stand-in for the embedded quiz SDK's remote API HomeRemoteApi. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.home.data.datasource.remote;

public interface HomeRemoteApi {
}
