/*
 * Fills the dashboard activity's remote API and view-model factory fields from Dagger providers.
 * The two providers are stored at construction, and each injectMembers call asks both for a value
 * and assigns them through the static helpers, the remote API first and then the factory.
 */
package com.elmelia.scholr.home.presentation.view.activity.newDashboard;

import com.elmelia.scholr.core.application.di.component.ViewModelFactory;
import com.elmelia.scholr.home.data.datasource.remote.HomeRemoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentMainDashboardActivity_MembersInjector implements MembersInjector<StudentMainDashboardActivity> {
  private final Provider<HomeRemoteApi> remoteApiProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StudentMainDashboardActivity_MembersInjector(Provider<HomeRemoteApi> remoteApiProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<StudentMainDashboardActivity> create(
      Provider<HomeRemoteApi> remoteApiProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StudentMainDashboardActivity_MembersInjector(remoteApiProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StudentMainDashboardActivity instance) {
    // The static inject methods can also be called alone with a ready value, skipping the
    // providers.
    injectRemoteApi(instance, remoteApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRemoteApi(StudentMainDashboardActivity instance,
      HomeRemoteApi remoteApi) {
    // Writes the field directly, so the activity's field must not be private for this to compile.
    instance.remoteApi = remoteApi;
  }

  public static void injectViewModelFactory(StudentMainDashboardActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
