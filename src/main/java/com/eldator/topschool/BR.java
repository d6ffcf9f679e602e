/*
 * Assigns integer ids to data-binding variable names, 0 to 18 in ASCII order of the names.
 * DataBinderMapperImpl's InnerBrLookup maps the same numbers back to the same names, so the two
 * lists must change together.
 */
package com.eldator.topschool;

public class BR {
  /**
   * Id 0 is _all, which data binding uses to mean that every property changed.
   */
  public static final int _all = 0;

  public static final int CongratulationsDialogViewModel = 1;

  public static final int InviteFriendViewModel = 2;

  public static final int QuizTestNativeViewModel = 3;

  public static final int WalletAmountViewModel = 4;

  public static final int cardViewModel = 5;

  public static final int kycViewModel = 6;

  public static final int model = 7;

  public static final int quizViewModel = 8;

  public static final int quizViewNewModel = 9;

  public static final int scholarshipModel = 10;

  public static final int selectYourAppointmentDialogModel = 11;

  public static final int selectYourMessageDialogModel = 12;

  public static final int studentProfileViewModel = 13;

  public static final int teacherInfoViewModel = 14;

  public static final int teacherKycViewModel = 15;

  public static final int teacherProfileViewModel = 16;

  public static final int teacherSaveDetailViewModel = 17;

  public static final int viewModel = 18;
}
