/*
 * Fills a StudentDashboardActivity's remote API and view-model factory fields from two providers.
 * injectMembers pulls one value from each provider per call and passes it to a static setter, and
 * callers can also use those setters directly with ready values.
 */
package com.elmelia.scholr.home.presentation.view.activity;

import com.elmelia.scholr.core.application.di.component.ViewModelFactory;
import com.elmelia.scholr.home.data.datasource.remote.HomeRemoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDashboardActivity_MembersInjector implements MembersInjector<StudentDashboardActivity> {
  private final Provider<HomeRemoteApi> remoteApiProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StudentDashboardActivity_MembersInjector(Provider<HomeRemoteApi> remoteApiProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<StudentDashboardActivity> create(
      Provider<HomeRemoteApi> remoteApiProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StudentDashboardActivity_MembersInjector(remoteApiProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StudentDashboardActivity instance) {
    // Each call asks both providers anew, so whether activities share one object depends on what
    // each provider returns.
    injectRemoteApi(instance, remoteApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument simply leaves the field
   * null.
   */
  public static void injectRemoteApi(StudentDashboardActivity instance, HomeRemoteApi remoteApi) {
    instance.remoteApi = remoteApi;
  }

  public static void injectViewModelFactory(StudentDashboardActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
