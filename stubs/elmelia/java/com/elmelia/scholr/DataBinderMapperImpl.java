// Stand-in for the data-binding mapper that Gradle generates for the embedded quiz SDK: it maps
// each SDK layout that has a binding class to that class, by the layout id and the root view's
// tag ("layout/<name>_0", or "layout-large/<name>_0" for a LargeImpl), and answers null for the
// layouts it does not own, so that the app's own mapper and the others keep theirs.
package com.elmelia.scholr;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.databinding.*;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Unlike a mapper Gradle generates, this stub does not override collectDependencies, so the base
 * DataBinderMapper's empty list applies and it names no further mappers to load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final Map<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS =
            new HashMap<>();

    static {
        add(R.layout.amount_approved_header_layout, "layout/amount_approved_header_layout_0",
                AmountApprovedHeaderLayoutBindingImpl::new);
        add(R.layout.ask_name_layout, "layout/ask_name_layout_0",
                AskNameLayoutBindingImpl::new);
        add(R.layout.auro_logo_layout, "layout/auro_logo_layout_0",
                AuroLogoLayoutBindingImpl::new);
        add(R.layout.custom_ui_snackbar, "layout/custom_ui_snackbar_0",
                CustomUiSnackbarBindingImpl::new);
        add(R.layout.dialog_congratulations, "layout/dialog_congratulations_0",
                DialogCongratulationsBindingImpl::new);
        add(R.layout.dialog_custom, "layout/dialog_custom_0",
                DialogCustomBindingImpl::new);
        add(R.layout.error_layout, "layout/error_layout_0",
                ErrorLayoutBinding::new);
        add(R.layout.fragment_student_profile_2, "layout-large/fragment_student_profile_2_0",
                FragmentStudentProfile2BindingLargeImpl::new);
        add(R.layout.fragment_student_profile_2, "layout/fragment_student_profile_2_0",
                FragmentStudentProfile2BindingImpl::new);
        add(R.layout.fragment_teacher_info, "layout/fragment_teacher_info_0",
                FragmentTeacherInfoBindingImpl::new);
        add(R.layout.fragment_teacher_kyc, "layout/fragment_teacher_kyc_0",
                FragmentTeacherKycBindingImpl::new);
        add(R.layout.fragment_transactions, "layout-large/fragment_transactions_0",
                FragmentTransactionsBindingLargeImpl::new);
        add(R.layout.fragment_wallet_info_detail, "layout-large/fragment_wallet_info_detail_0",
                FragmentWalletInfoDetailBindingLargeImpl::new);
        add(R.layout.fragment_wallet_info_detail, "layout/fragment_wallet_info_detail_0",
                FragmentWalletInfoDetailBindingImpl::new);
        add(R.layout.fragment_yubo_chat_bot, "layout/fragment_yubo_chat_bot_0",
                FragmentYuboChatBotBindingImpl::new);
        add(R.layout.friend_request_item_layout, "layout/friend_request_item_layout_0",
                FriendRequestItemLayoutBindingImpl::new);
        add(R.layout.friends_leoboard_list_layout, "layout/friends_leoboard_list_layout_0",
                FriendsLeoboardListLayoutBindingImpl::new);
        add(R.layout.full_screen_progress_bar, "layout/full_screen_progress_bar_0",
                FullScreenProgressBarBindingImpl::new);
        add(R.layout.instruction_dialog_custom, "layout/instruction_dialog_custom_0",
                InstructionDialogCustomBindingImpl::new);
        add(R.layout.invite_your_friend, "layout/invite_your_friend_0",
                InviteYourFriendBindingImpl::new);
        add(R.layout.passport_spinner_item, "layout/passport_spinner_item_0",
                PassportSpinnerItemBindingImpl::new);
        add(R.layout.payment_otp_dialog, "layout/payment_otp_dialog_0",
                PaymentOtpDialogBindingImpl::new);
        add(R.layout.quiz_header_layout, "layout/quiz_header_layout_0",
                QuizHeaderLayoutBindingImpl::new);
        add(R.layout.quiz_home_layout, "layout-large/quiz_home_layout_0",
                QuizHomeLayoutBindingLargeImpl::new);
        add(R.layout.quiz_home_layout, "layout/quiz_home_layout_0",
                QuizHomeLayoutBindingImpl::new);
        add(R.layout.quiz_home_shimmer_layout, "layout/quiz_home_shimmer_layout_0",
                QuizHomeShimmerLayoutBindingImpl::new);
        add(R.layout.quiz_item_layout, "layout/quiz_item_layout_0",
                QuizItemLayoutBindingImpl::new);
        add(R.layout.quiz_item_layout_2, "layout/quiz_item_layout_2_0",
                QuizItemLayout2BindingImpl::new);
        add(R.layout.quiz_item_progress_layout, "layout/quiz_item_progress_layout_0",
                QuizItemProgressLayoutBindingImpl::new);
        add(R.layout.quiz_level_item_layout, "layout/quiz_level_item_layout_0",
                QuizLevelItemLayoutBindingImpl::new);
        add(R.layout.quiz_progress_item_horizontal, "layout/quiz_progress_item_horizontal_0",
                QuizProgressItemHorizontalBindingImpl::new);
        add(R.layout.quiz_test_layout, "layout/quiz_test_layout_0",
                QuizTestLayoutBindingImpl::new);
        add(R.layout.quiz_verify_step_four, "layout/quiz_verify_step_four_0",
                QuizVerifyStepFourBindingImpl::new);
        add(R.layout.quizwon_item_layout, "layout/quizwon_item_layout_0",
                QuizwonItemLayoutBindingImpl::new);
        add(R.layout.select_appointment_item_layout, "layout/select_appointment_item_layout_0",
                SelectAppointmentItemLayoutBindingImpl::new);
        add(R.layout.shimmer_my_classroom_layout, "layout/shimmer_my_classroom_layout_0",
                ShimmerMyClassroomLayoutBinding::new);
        add(R.layout.shimmer_teacher_profile, "layout/shimmer_teacher_profile_0",
                ShimmerTeacherProfileBindingImpl::new);
        add(R.layout.start_quiz_item_layout, "layout/start_quiz_item_layout_0",
                StartQuizItemLayoutBindingImpl::new);
        add(R.layout.toolbar_header_layout, "layout/toolbar_header_layout_0",
                ToolbarHeaderLayoutBinding::new);
        add(R.layout.toolbar_navigation_layout, "layout/toolbar_navigation_layout_0",
                ToolbarNavigationLayoutBinding::new);
    }

    private static void add(int layoutId, String tag,
            BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        LAYOUT_NAMES.put(layoutId, tag.substring(tag.indexOf('/') + 1, tag.length() - 2));
        LAYOUT_IDS.put(tag, layoutId);
        BINDERS.put(tag, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUT_NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(tag);
        if (binder == null || LAYOUT_IDS.get(tag) != layoutId) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return binder.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no SDK layout has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // the SDK's BR ids are the app's: the app's mapper names them
        return null;
    }
}
