package com.elmelia.scholr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.databinding.DialogCustomBinding;
import com.elmelia.scholr.databinding.DialogCustomBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkDataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void sdkLayoutBindsToItsCommittedImpl() {
        View root = inflater.inflate(R.layout.dialog_custom, null, false);

        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.dialog_custom);

        assertTrue(binding instanceof DialogCustomBindingImpl);
        DialogCustomBinding dialog = (DialogCustomBinding) binding;
        assertEquals(R.id.tv_title, dialog.tvTitle.getId());
        assertEquals(R.id.btn_yes, dialog.btnYes.getId());
        assertNull(root.getTag());
        dialog.executePendingBindings();
        assertFalse(dialog.hasPendingBindings());
        assertEquals(R.layout.dialog_custom, mapper.getLayoutId("layout/dialog_custom_0"));
    }

    @Test
    public void layoutsOfTheAppAreLeftToTheAppsMapper() {
        View root = inflater.inflate(com.eldator.topschool.R.layout.home_layout, null, false);

        assertNull(mapper.getDataBinder(null, root, com.eldator.topschool.R.layout.home_layout));
        assertEquals(0, mapper.getLayoutId("layout/home_layout_0"));
    }
}
