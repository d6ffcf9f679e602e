/*
 * Defines one application-wide Dagger graph built from six modules and lists the activities,
 * fragments and dialogs whose @Inject fields it can fill. Dagger derives the implementation from
 * this interface. A caller obtains one component instance and passes each screen to the matching
 * doInjection overload, and the screen's injected fields stay unset until that call returns.
 * Bindings marked singleton are shared by every screen injected through the same instance.
 */
package com.elmelia.scholr.core.application.di.component;

import android.app.Activity;

import com.elmelia.scholr.core.application.di.module.AppModule;
import com.elmelia.scholr.core.application.di.module.HomeModule;
import com.elmelia.scholr.core.application.di.module.PaymentModule;
import com.elmelia.scholr.core.application.di.module.QuizModule;
import com.elmelia.scholr.core.application.di.module.TeacherModule;
import com.elmelia.scholr.core.application.di.module.UtilsModule;
import com.elmelia.scholr.home.presentation.view.activity.HomeActivity;
import com.elmelia.scholr.home.presentation.view.activity.StudentDashboardActivity;
import com.elmelia.scholr.home.presentation.view.activity.UserProfileActivity;
import com.elmelia.scholr.home.presentation.view.activity.newDashboard.StudentMainDashboardActivity;
import com.elmelia.scholr.home.presentation.view.activity.newDashboard.SubjectPreferencesActivity;
import com.elmelia.scholr.home.presentation.view.fragment.CertificateFragment;
import com.elmelia.scholr.home.presentation.view.fragment.CongratulationsDialog;
import com.elmelia.scholr.home.presentation.view.fragment.ConsgratuationLessScoreDialog;
import com.elmelia.scholr.home.presentation.view.fragment.DemographicFragment;
import com.elmelia.scholr.home.presentation.view.fragment.FriendRequestListDialogFragment;
import com.elmelia.scholr.home.presentation.view.fragment.FriendsInviteBoardFragment;
import com.elmelia.scholr.home.presentation.view.fragment.FriendsLeaderBoardFragment;
import com.elmelia.scholr.home.presentation.view.fragment.FriendsLeaderBoardListFragment;
import com.elmelia.scholr.home.presentation.view.fragment.InviteFriendDialog;
import com.elmelia.scholr.home.presentation.view.fragment.KYCFragment;
import com.elmelia.scholr.home.presentation.view.fragment.KYCViewFragment;
import com.elmelia.scholr.home.presentation.view.fragment.PrivacyPolicyFragment;
import com.elmelia.scholr.home.presentation.view.fragment.QuizHomeFragment;
import com.elmelia.scholr.home.presentation.view.fragment.QuizHomeNewFragment;
import com.elmelia.scholr.home.presentation.view.fragment.QuizTestFragment;
import com.elmelia.scholr.home.presentation.view.fragment.ScholarShipFragment;
import com.elmelia.scholr.home.presentation.view.fragment.StudentProfileFragment;
import com.elmelia.scholr.home.presentation.view.fragment.TransactionsFragment;
import com.elmelia.scholr.home.presentation.view.fragment.WalletInfoDetailFragment;
import com.elmelia.scholr.home.presentation.view.fragment.newDesgin.MainQuizHomeFragment;
import com.elmelia.scholr.payment.presentation.view.fragment.BankFragment;
import com.elmelia.scholr.payment.presentation.view.fragment.PaytmFragment;
import com.elmelia.scholr.payment.presentation.view.fragment.SendMoneyFragment;
import com.elmelia.scholr.payment.presentation.view.fragment.UPIFragment;
import com.elmelia.scholr.quiz.presentation.view.fragment.QuizTestNativeFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.MyClassroomFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.SelectYourAppointmentDialogFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.SelectYourMessageDialogFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.TeacherInfoFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.TeacherKycFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.TeacherProfileFragment;
import com.elmelia.scholr.teacher.presentation.view.fragment.TeacherSaveDetailFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton ties scoped bindings to this component's lifetime: a singleton-scoped provider in any
 * listed module yields one instance per component object, and a module binding with a different
 * scope fails the build. All module bindings merge into one graph, so binding the same type in two
 * modules is a duplicate-binding error.
 */
@Singleton
@Component(modules = {AppModule.class, UtilsModule.class, HomeModule.class, PaymentModule.class,
        TeacherModule.class, QuizModule.class
})
public interface AppComponent {

    // Members injection works on the declared parameter type: only @Inject members of Activity and
    // its supertypes are filled, so fields declared in a subclass passed here stay unset, and such
    // a class needs its own overload.
    void injectAppContext (Activity activity);

    // Overloads are chosen at compile time from the argument's static type. A subclass of
    // HomeActivity would match this overload, and its own @Inject fields would be skipped. Every
    // injected field of each listed type must be bindable from the modules, or the build fails.
    void doInjection(HomeActivity homeActivity);
    void doInjection(StudentDashboardActivity studentDashboardActivity);
    void doInjection(UserProfileActivity userProfileActivity);
    void doInjection(StudentMainDashboardActivity studentMainDashboardActivity);

    void doInjection(SubjectPreferencesActivity subjectPreferencesActivity);

    // Screens from the home feature. A new fragment or dialog with @Inject fields needs an entry
    // like these, since nothing else on this interface can reach its fields.
    void doInjection(CertificateFragment certificateFragment);


    void doInjection(CongratulationsDialog congratulationsDialog);
    void doInjection(ConsgratuationLessScoreDialog consgratuationLessScoreDialog);
    void doInjection(DemographicFragment demographicFragment);

    void doInjection(FriendRequestListDialogFragment friendRequestListDialogFragment);
    void doInjection(FriendsInviteBoardFragment friendsInviteBoardFragment);
    void doInjection(FriendsLeaderBoardFragment friendsLeaderBoardFragment);
    void doInjection(FriendsLeaderBoardListFragment friendsLeaderBoardListFragment);
    void doInjection(InviteFriendDialog inviteFriendDialog);
    void doInjection(KYCFragment kycFragment);
    void doInjection(KYCViewFragment kycViewFragment);

    void doInjection(PrivacyPolicyFragment privacyPolicyFragment);


    void doInjection(QuizHomeFragment quizHomeFragment);
    void doInjection(QuizHomeNewFragment quizHomeNewFragment);
    void doInjection(QuizTestFragment quizTestFragment);
    void doInjection(ScholarShipFragment scholarShipFragment);
    void doInjection(StudentProfileFragment studentProfileFragment);


    void doInjection(TransactionsFragment transactionsFragment);
    void doInjection(WalletInfoDetailFragment walletInfoDetailFragment);
    void doInjection(MainQuizHomeFragment mainQuizHomeFragment);
    // Payment screens share the same graph, so a singleton bound for the home screens is the same
    // object here.
    void doInjection(BankFragment bankFragment);
    void doInjection(PaytmFragment paytmFragment);
    void doInjection(SendMoneyFragment sendMoneyFragment);
    void doInjection(UPIFragment upiFragment);
    // The quiz screen can draw on bindings from any module, not only the quiz one, because all six
    // feed a single graph.
    void doInjection(QuizTestNativeFragment quizTestNativeFragment);


    // Teacher screens work like every entry here: the caller passes the instance, and its injected
    // fields are set only once the call returns, so they cannot be used earlier.
    void doInjection(MyClassroomFragment myClassroomFragment);
    void doInjection(SelectYourAppointmentDialogFragment selectYourAppointmentDialogFragment);
    void doInjection(SelectYourMessageDialogFragment selectYourMessageDialogFragment);
    void doInjection(TeacherInfoFragment teacherInfoFragment);
    void doInjection(TeacherKycFragment teacherKycFragment);
    void doInjection(TeacherProfileFragment teacherProfileFragment);
    void doInjection(TeacherSaveDetailFragment teacherSaveDetailFragment);
}
