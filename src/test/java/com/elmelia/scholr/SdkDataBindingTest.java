/*
 * Inflates the SDK's dialog_custom layout through DataBindingUtil and checks that the binding
 * returned is DialogCustomBindingImpl. It also checks that its tvTitle and btnYes fields hold the
 * views with matching ids, and that executePendingBindings runs without throwing.
 */
package com.elmelia.scholr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.databinding.DialogCustomBinding;
import com.elmelia.scholr.databinding.DialogCustomBindingImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil reaches the SDK's mapper through the app's, and binds to the committed Impl. */
@RunWith(RobolectricTestRunner.class)
public class SdkDataBindingTest {
    /** The app's Application starts Koin; the next test's Application starts it again. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    @Test
    public void sdkLayoutInflatesToItsCommittedImpl() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // With a null parent and attachToParent false, the root stays detached. The binding comes
        // from whichever registered mapper answers for this layout id.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_custom, null, false);

        // Passes only if the lookup for tag "layout/dialog_custom_0" picked the Impl constructor.
        assertTrue(binding instanceof DialogCustomBindingImpl);
        DialogCustomBinding dialog = (DialogCustomBinding) binding;
        assertEquals(R.id.tv_title, dialog.tvTitle.getId());
        assertEquals(R.id.btn_yes, dialog.btnYes.getId());
        dialog.executePendingBindings();
    }
}
