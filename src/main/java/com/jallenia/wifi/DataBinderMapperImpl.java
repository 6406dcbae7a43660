/*
 * Maps this module's data-binding layouts to their binding classes. Static tables translate in two
 * directions: layoutIdMap takes a layout resource id to a small local index, and
 * LayoutIdMap.layoutIds takes a root tag string to a resource id. getDataBinder turns a resource
 * id into its local index, checks the root view's tag and constructs the matching binding.
 * getLayoutId goes from a tag back to a resource id, convertBrIdToString resolves binding-variable
 * ids, and collectDependencies lists two further mappers. The two tables and the switch must be
 * changed together whenever a layout is added or removed.
 */
package com.jallenia.wifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAboutBindingImpl;
import unnamed.ActivityAccountSecurityBindingImpl;
import unnamed.ActivityCaptureBindingImpl;
import unnamed.ActivityCaptureIntroBindingImpl;
import unnamed.ActivityCheckSecurityBindingImpl;
import unnamed.ActivityFeedbackBindingImpl;
import unnamed.ActivityHardwareOptimazationBindingImpl;
import unnamed.ActivityHelpBindingImpl;
import unnamed.ActivityHotspotBindingImpl;
import unnamed.ActivityHowAntiRubbingBindingImpl;
import unnamed.ActivityHowOpenLocPermissionBindingImpl;
import unnamed.ActivityIdiomBindingImpl;
import unnamed.ActivityLoginMobileBindingImpl;
import unnamed.ActivityLoginOneKeyBindingImpl;
import unnamed.ActivityLoginWechatBindingImpl;
import unnamed.ActivityLookPasswordBindingImpl;
import unnamed.ActivityLuckyBindingImpl;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityMessageDetailBindingImpl;
import unnamed.ActivityMessagesBindingImpl;
import unnamed.ActivityOptimazationCompletedBindingImpl;
import unnamed.ActivityPrizeDetailBindingImpl;
import unnamed.ActivityQrcodeResultBindingImpl;
import unnamed.ActivityRemoveRedBindingImpl;
import unnamed.ActivitySettingBindingImpl;
import unnamed.ActivitySignalEnhanceBindingImpl;
import unnamed.ActivitySpeedTestBindingImpl;
import unnamed.ActivitySplashBindingImpl;
import unnamed.ActivityWebViewBindingImpl;
import unnamed.ActivityWelfareBindingImpl;
import unnamed.ActivityWifiClientBindingImpl;
import unnamed.ActivityWifiGuardBindingImpl;
import unnamed.ActivityWithdrawBindingImpl;
import unnamed.DialogGetgoldBindingImpl;
import unnamed.FragmentLuckyBindingImpl;
import unnamed.FragmentMyBindingImpl;
import unnamed.FragmentTaskCenterBindingImpl;
import unnamed.FragmentWifiBindingImpl;
import unnamed.IncludeSplashLayoutLoadingBindingImpl;
import unnamed.ItemMessageBindingImpl;

/**
 * All state here is static, so every instance of this mapper shares the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to a local index from 1 to 40. SparseIntArray.get returns 0 for a missing
     * key, so 0 means "not a layout of this mapper", and that is why the numbering starts at 1.
     * The capacity of 40 equals the number of entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(40);

    /**
     * Holds the names of the binding-variable ids this mapper knows; only id 0 is present.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            // Id 0 maps to "_all". convertBrIdToString returns null for any other id.
            brNames.put(0, "_all");
        }
    }

    /**
     * Reverse table from a root tag string to a layout resource id, read only by getLayoutId. It
     * sits in a nested class, so it is filled on first use of that table rather than when the
     * mapper class loads.
     */
    public static class LayoutIdMap {
        /**
         * The capacity of 40 matches the 40 entries put below.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(40);

        static {
            // The keys are the same tag strings getDataBinder compares against, and each ends in
            // "_0". A tag that differs in any character makes getLayoutId return 0. Each key is
            // distinct, so no entry overwrites another.
            layoutIds.put("layout/activity_about_0", Integer.valueOf(R.layout.activity_about));
            layoutIds.put("layout/activity_account_security_0", Integer.valueOf(R.layout.activity_account_security));
            layoutIds.put("layout/activity_capture_0", Integer.valueOf(R.layout.activity_capture));
            layoutIds.put("layout/activity_capture_intro_0", Integer.valueOf(R.layout.activity_capture_intro));
            layoutIds.put("layout/activity_check_security_0", Integer.valueOf(R.layout.activity_check_security));
            layoutIds.put("layout/activity_feedback_0", Integer.valueOf(R.layout.activity_feedback));
            layoutIds.put("layout/activity_hardware_optimazation_0", Integer.valueOf(R.layout.activity_hardware_optimazation));
            layoutIds.put("layout/activity_help_0", Integer.valueOf(R.layout.activity_help));
            layoutIds.put("layout/activity_hotspot_0", Integer.valueOf(R.layout.activity_hotspot));
            layoutIds.put("layout/activity_how_anti_rubbing_0", Integer.valueOf(R.layout.activity_how_anti_rubbing));
            layoutIds.put("layout/activity_how_open_loc_permission_0", Integer.valueOf(R.layout.activity_how_open_loc_permission));
            layoutIds.put("layout/activity_idiom_0", Integer.valueOf(R.layout.activity_idiom));
            layoutIds.put("layout/activity_login_mobile_0", Integer.valueOf(R.layout.activity_login_mobile));
            layoutIds.put("layout/activity_login_one_key_0", Integer.valueOf(R.layout.activity_login_one_key));
            layoutIds.put("layout/activity_login_wechat_0", Integer.valueOf(R.layout.activity_login_wechat));
            layoutIds.put("layout/activity_look_password_0", Integer.valueOf(R.layout.activity_look_password));
            layoutIds.put("layout/activity_lucky_0", Integer.valueOf(R.layout.activity_lucky));
            layoutIds.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            layoutIds.put("layout/activity_message_detail_0", Integer.valueOf(R.layout.activity_message_detail));
            layoutIds.put("layout/activity_messages_0", Integer.valueOf(R.layout.activity_messages));
            layoutIds.put("layout/activity_optimazation_completed_0", Integer.valueOf(R.layout.activity_optimazation_completed));
            layoutIds.put("layout/activity_prize_detail_0", Integer.valueOf(R.layout.activity_prize_detail));
            layoutIds.put("layout/activity_qrcode_result_0", Integer.valueOf(R.layout.activity_qrcode_result));
            layoutIds.put("layout/activity_remove_red_0", Integer.valueOf(R.layout.activity_remove_red));
            layoutIds.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
            layoutIds.put("layout/activity_signal_enhance_0", Integer.valueOf(R.layout.activity_signal_enhance));
            layoutIds.put("layout/activity_speed_test_0", Integer.valueOf(R.layout.activity_speed_test));
            layoutIds.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            layoutIds.put("layout/activity_web_view_0", Integer.valueOf(R.layout.activity_web_view));
            layoutIds.put("layout/activity_welfare_0", Integer.valueOf(R.layout.activity_welfare));
            layoutIds.put("layout/activity_wifi_client_0", Integer.valueOf(R.layout.activity_wifi_client));
            layoutIds.put("layout/activity_wifi_guard_0", Integer.valueOf(R.layout.activity_wifi_guard));
            layoutIds.put("layout/activity_withdraw_0", Integer.valueOf(R.layout.activity_withdraw));
            layoutIds.put("layout/dialog_getgold_0", Integer.valueOf(R.layout.dialog_getgold));
            layoutIds.put("layout/fragment_lucky_0", Integer.valueOf(R.layout.fragment_lucky));
            layoutIds.put("layout/fragment_my_0", Integer.valueOf(R.layout.fragment_my));
            layoutIds.put("layout/fragment_task_center_0", Integer.valueOf(R.layout.fragment_task_center));
            layoutIds.put("layout/fragment_wifi_0", Integer.valueOf(R.layout.fragment_wifi));
            layoutIds.put("layout/include_splash_layout_loading_0", Integer.valueOf(R.layout.include_splash_layout_loading));
            layoutIds.put("layout/item_message_0", Integer.valueOf(R.layout.item_message));
        }
    }

    static {
        // The indices follow the alphabetical order of the layout names and must equal the case
        // labels in getDataBinder. Giving a layout a different number here would send it to
        // another layout's case, where the tag check would throw.
        layoutIdMap.put(R.layout.activity_about, 1);
        layoutIdMap.put(R.layout.activity_account_security, 2);
        layoutIdMap.put(R.layout.activity_capture, 3);
        layoutIdMap.put(R.layout.activity_capture_intro, 4);
        layoutIdMap.put(R.layout.activity_check_security, 5);
        layoutIdMap.put(R.layout.activity_feedback, 6);
        layoutIdMap.put(R.layout.activity_hardware_optimazation, 7);
        layoutIdMap.put(R.layout.activity_help, 8);
        layoutIdMap.put(R.layout.activity_hotspot, 9);
        layoutIdMap.put(R.layout.activity_how_anti_rubbing, 10);
        layoutIdMap.put(R.layout.activity_how_open_loc_permission, 11);
        layoutIdMap.put(R.layout.activity_idiom, 12);
        layoutIdMap.put(R.layout.activity_login_mobile, 13);
        layoutIdMap.put(R.layout.activity_login_one_key, 14);
        layoutIdMap.put(R.layout.activity_login_wechat, 15);
        layoutIdMap.put(R.layout.activity_look_password, 16);
        layoutIdMap.put(R.layout.activity_lucky, 17);
        layoutIdMap.put(R.layout.activity_main, 18);
        layoutIdMap.put(R.layout.activity_message_detail, 19);
        layoutIdMap.put(R.layout.activity_messages, 20);
        layoutIdMap.put(R.layout.activity_optimazation_completed, 21);
        layoutIdMap.put(R.layout.activity_prize_detail, 22);
        layoutIdMap.put(R.layout.activity_qrcode_result, 23);
        layoutIdMap.put(R.layout.activity_remove_red, 24);
        layoutIdMap.put(R.layout.activity_setting, 25);
        layoutIdMap.put(R.layout.activity_signal_enhance, 26);
        layoutIdMap.put(R.layout.activity_speed_test, 27);
        layoutIdMap.put(R.layout.activity_splash, 28);
        layoutIdMap.put(R.layout.activity_web_view, 29);
        layoutIdMap.put(R.layout.activity_welfare, 30);
        layoutIdMap.put(R.layout.activity_wifi_client, 31);
        layoutIdMap.put(R.layout.activity_wifi_guard, 32);
        layoutIdMap.put(R.layout.activity_withdraw, 33);
        layoutIdMap.put(R.layout.dialog_getgold, 34);
        layoutIdMap.put(R.layout.fragment_lucky, 35);
        layoutIdMap.put(R.layout.fragment_my, 36);
        layoutIdMap.put(R.layout.fragment_task_center, 37);
        layoutIdMap.put(R.layout.fragment_wifi, 38);
        layoutIdMap.put(R.layout.include_splash_layout_loading, 39);
        layoutIdMap.put(R.layout.item_message, 40);
    }

    /**
     * Builds the binding for one inflated root view in three steps. It maps the resource id to its
     * local index, checks that the root has a tag, and then switches to a case that compares the
     * tag with the one expected string before constructing the binding. For example,
     * R.layout.activity_main gives 18, and a root tagged "layout/activity_main_0" then yields a
     * new ActivityMainBindingImpl.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An unmapped id gives 0, which skips straight to the final return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper owns, so views of other layouts without
            // a tag do not throw here.
            Object tag = view.getTag();
            // A mapped layout whose root has no tag fails here with a RuntimeException, before any
            // of the tag-specific IllegalArgumentException cases below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so a known layout never falls
            // through to return null. Cases 1 to 40 all exist, matching the range stored in
            // layoutIdMap.
            switch (localizedLayoutId) {
                // Each case has the same shape: one expected literal, one binding class and one
                // error message naming the layout. Changing one of the three without the others
                // breaks only that layout.
                case 1:
                    // The literal is the receiver of equals. A tag that is not a String, or a
                    // different string such as "layout/activity_about_1", compares false, and the
                    // next line throws.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(dataBindingComponent, view);
                    }
                    // The message names the layout and the tag actually found. For example, a tag
                    // of "foo" gives "The tag for activity_about is invalid. Received: foo".
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_account_security_0".equals(tag)) {
                        return new ActivityAccountSecurityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_capture_0".equals(tag)) {
                        return new ActivityCaptureBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
                case 4:
                    // Because the match must be exact, activity_capture and activity_capture_intro
                    // stay apart. A root tagged "layout/activity_capture_0" fails here even though
                    // the two names share a prefix.
                    if ("layout/activity_capture_intro_0".equals(tag)) {
                        return new ActivityCaptureIntroBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_capture_intro is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_check_security_0".equals(tag)) {
                        return new ActivityCheckSecurityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_security is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                case 7:
                    // Index 7 comes from R.layout.activity_hardware_optimazation. The layout name
                    // in this literal, in LayoutIdMap and in the error message must be identical
                    // for this layout to bind.
                    if ("layout/activity_hardware_optimazation_0".equals(tag)) {
                        return new ActivityHardwareOptimazationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hardware_optimazation is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ActivityHelpBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_hotspot_0".equals(tag)) {
                        return new ActivityHotspotBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hotspot is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_how_anti_rubbing_0".equals(tag)) {
                        return new ActivityHowAntiRubbingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_how_anti_rubbing is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_how_open_loc_permission_0".equals(tag)) {
                        return new ActivityHowOpenLocPermissionBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_how_open_loc_permission is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_idiom_0".equals(tag)) {
                        return new ActivityIdiomBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_login_mobile_0".equals(tag)) {
                        return new ActivityLoginMobileBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_login_one_key_0".equals(tag)) {
                        return new ActivityLoginOneKeyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_login_wechat_0".equals(tag)) {
                        return new ActivityLoginWechatBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_wechat is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_look_password_0".equals(tag)) {
                        return new ActivityLookPasswordBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_look_password is invalid. Received: " + tag);
                case 17:
                    // activity_lucky (17) and fragment_lucky (35) are separate resources with
                    // separate bindings. A root tagged "layout/fragment_lucky_0" passed with
                    // R.layout.activity_lucky lands in this case and throws, because its tag names
                    // the other layout.
                    if ("layout/activity_lucky_0".equals(tag)) {
                        return new ActivityLuckyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lucky is invalid. Received: " + tag);
                case 18:
                    // A wrong variant takes this path: activity_main with the tag
                    // "layout/activity_main_1" reaches this line, fails equals and throws
                    // IllegalArgumentException instead of returning null.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 19:
                    if ("layout/activity_message_detail_0".equals(tag)) {
                        return new ActivityMessageDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
                case 20:
                    if ("layout/activity_messages_0".equals(tag)) {
                        return new ActivityMessagesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
                case 21:
                    if ("layout/activity_optimazation_completed_0".equals(tag)) {
                        return new ActivityOptimazationCompletedBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_optimazation_completed is invalid. Received: " + tag);
                case 22:
                    if ("layout/activity_prize_detail_0".equals(tag)) {
                        return new ActivityPrizeDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_prize_detail is invalid. Received: " + tag);
                case 23:
                    if ("layout/activity_qrcode_result_0".equals(tag)) {
                        return new ActivityQrcodeResultBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qrcode_result is invalid. Received: " + tag);
                case 24:
                    if ("layout/activity_remove_red_0".equals(tag)) {
                        return new ActivityRemoveRedBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remove_red is invalid. Received: " + tag);
                case 25:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 26:
                    if ("layout/activity_signal_enhance_0".equals(tag)) {
                        return new ActivitySignalEnhanceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signal_enhance is invalid. Received: " + tag);
                case 27:
                    if ("layout/activity_speed_test_0".equals(tag)) {
                        return new ActivitySpeedTestBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
                case 28:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 29:
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                case 30:
                    if ("layout/activity_welfare_0".equals(tag)) {
                        return new ActivityWelfareBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
                case 31:
                    if ("layout/activity_wifi_client_0".equals(tag)) {
                        return new ActivityWifiClientBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_client is invalid. Received: " + tag);
                case 32:
                    if ("layout/activity_wifi_guard_0".equals(tag)) {
                        return new ActivityWifiGuardBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_guard is invalid. Received: " + tag);
                case 33:
                    if ("layout/activity_withdraw_0".equals(tag)) {
                        return new ActivityWithdrawBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
                case 34:
                    // A dialog layout goes through the same path as the others. Only the resource
                    // id's index, 34, and the root tag decide which binding is made.
                    if ("layout/dialog_getgold_0".equals(tag)) {
                        return new DialogGetgoldBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_getgold is invalid. Received: " + tag);
                case 35:
                    if ("layout/fragment_lucky_0".equals(tag)) {
                        return new FragmentLuckyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
                case 36:
                    if ("layout/fragment_my_0".equals(tag)) {
                        return new FragmentMyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                case 37:
                    if ("layout/fragment_task_center_0".equals(tag)) {
                        return new FragmentTaskCenterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
                case 38:
                    if ("layout/fragment_wifi_0".equals(tag)) {
                        return new FragmentWifiBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
                case 39:
                    // The include layout is bound on its own root view by its own tag and index
                    // 39, the same way as every other layout in the table.
                    if ("layout/include_splash_layout_loading_0".equals(tag)) {
                        return new IncludeSplashLayoutLoadingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
                case 40:
                    // This is the last index in layoutIdMap. Any added layout needs its own index
                    // in layoutIdMap, a matching case here and an entry in LayoutIdMap.
                    if ("layout/item_message_0".equals(tag)) {
                        return new ItemMessageBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids missing from layoutIdMap.
        return null;
    }

    /**
     * The variant that takes an array of roots. For a layout this mapper owns, it only checks that
     * the first root has a tag, and then returns null in every case, so none of these 40 layouts
     * gets a binding from an array of roots. A null or empty array skips the check.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only views[0] is inspected; the other roots in the array are not checked for a tag.
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            // This uses the same message as the single-view method, so an untagged root fails the
            // same way whichever entry point is used.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Maps a root tag back to its layout resource id.
     */
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unknown tag both give 0. The assignment to num inside the condition
        // runs only when tag is non-null.
        if (tag == null || (num = LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        // For example, "layout/fragment_wifi_0" returns R.layout.fragment_wifi.
        return num.intValue();
    }

    /**
     * Reads the BrIdNames table, which holds only id 0, so the result is null for any other id and
     * callers must handle a missing name.
     */
    public String convertBrIdToString(int localId) {
        return BrIdNames.brNames.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        // A new list holding two new mappers is built on every call; none of them is kept.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // The base-adapters mapper comes first in the list, followed by the com.chad.library
        // mapper.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        return arrayList;
    }
}
