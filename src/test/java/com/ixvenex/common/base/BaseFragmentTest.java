package com.ixvenex.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvenex.common.R;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A picker's result reaches the fragment that opened it under the picker's route; the loading layer shows while a task runs. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Host extends BaseFragmentActivity {
    }

    public static class Form extends TopBarSupportingFragment {
        final List<Object> picked = new ArrayList<>();

        @Override
        protected View onCreateContentView() {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topbar, null);
            mTopBar = view.findViewById(R.id.topbar);
            registerEffect(this, new QMUIFragmentMapEffectHandler() {
                @Override
                public boolean shouldHandleEffect(MapEffect effect) {
                    return "/workflow/urgent-type-picker".equals(effect.getValue("__route_path__"));
                }

                @Override
                public void handleEffect(MapEffect effect) {
                    picked.add(effect.getValue("urgent_type_id"));
                }
            });
            return view;
        }
    }

    public static class Picker extends BaseFragment {
        @Override
        protected View onCreateContentView() {
            return new TextView(getActivity());
        }

        void choose(String route, String id) {
            notifyEffectAndPopBackStack(route, Collections.singletonMap("urgent_type_id", id));
        }
    }

    @Test
    public void pickerResultReachesTheFormByRouteAndLoadingLayerShows() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Form form = new Form();
        host.startFragment(form);
        shadowOf(Looper.getMainLooper()).idle();

        Picker picker = new Picker();
        form.startFragment(picker);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(picker, host.getSupportFragmentManager().findFragmentById(0x7f7f0f01));
        picker.choose("/workflow/other-picker", "X");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(form, host.getSupportFragmentManager().findFragmentById(0x7f7f0f01));
        assertTrue(form.picked.isEmpty());

        Picker second = new Picker();
        form.startFragment(second);
        shadowOf(Looper.getMainLooper()).idle();
        second.choose("/workflow/urgent-type-picker", "U2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("U2"), form.picked);
        assertSame(form, host.getSupportFragmentManager().findFragmentById(0x7f7f0f01));

        form.showLoadingLayer(this);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(host.getString(R.string.loading_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
    }
}
