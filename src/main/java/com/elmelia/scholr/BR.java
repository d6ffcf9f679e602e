/*
 * Gives each data-binding variable name a fixed integer id that binding code passes when setting a
 * variable or reporting a change; the named ids run from 1 to 18 in name order, with capitalised
 * names first.
 */
package com.elmelia.scholr;

public class BR {

  public final static int CongratulationsDialogViewModel = 1;

  public final static int InviteFriendViewModel = 2;

  public final static int QuizTestNativeViewModel = 3;

  public final static int WalletAmountViewModel = 4;

  /**
   * Zero is kept apart from the named ids; data binding uses it to report that every bound
   * property changed at once.
   */
  public static final int _all = 0;

  public final static int cardViewModel = 5;

  public final static int kycViewModel = 6;

  public static final int model = 7;

  public final static int quizViewModel = 8;

  public final static int quizViewNewModel = 9;

  public final static int scholarshipModel = 10;

  public final static int selectYourAppointmentDialogModel = 11;

  public final static int selectYourMessageDialogModel = 12;

  public final static int studentProfileViewModel = 13;

  public final static int teacherInfoViewModel = 14;

  public final static int teacherKycViewModel = 15;

  public final static int teacherProfileViewModel = 16;

  public final static int teacherSaveDetailViewModel = 17;

  public final static int viewModel = 18;
}
