package com.lorvinex.barberagenda;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow fakes tabs and looks the TabWidget up in the activity, where
 * AgendaFragment's view is not yet attached when it sets its tabs up. These shadows replace it
 * and its TabSpec shadow with none, so the framework's TabHost runs as on a device.
 */
@Implements(TabHost.class)
public class ShadowTabHostReal extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowTabSpecReal {
    }
}
