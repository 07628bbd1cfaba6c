/*
 * Fills the 46 view fields of NewTabThreeActivity from the source view tree and clears them again.
 * The constructor stores target, then for each field looks up its id, checks the view's class and
 * assigns it. unbind nulls the same fields in the same order and then target, so the activity sees
 * null in all of them afterwards and a second unbind throws IllegalStateException instead of
 * clearing twice.
 */
package com.example.iTaiChiAndroid.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.iTaiChiAndroid.R;
import com.example.iTaiChiAndroid.view.RoundedImageView;

public class NewTabThreeActivity_ViewBinding<T extends NewTabThreeActivity> implements Unbinder {
    protected T target;

    /**
     * target holds a reference to the activity until unbind; source is the root that finder
     * searches, so every id below must exist in that view tree or construction fails.
     */
    public NewTabThreeActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // startBtn and video_startPlay_buttom_s are Buttons, while the similarly named
        // video_startPlay_buttom is a LinearLayout; each field's declared type in the activity
        // must match the class given here.
        target.startBtn = finder.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", Button.class);
        target.video_detail_buttom = finder.findRequiredViewAsType(source, R.id.video_detail_buttom, "field 'video_detail_buttom'", LinearLayout.class);
        target.video_base_buttom = finder.findRequiredViewAsType(source, R.id.video_base_buttom, "field 'video_base_buttom'", LinearLayout.class);
        target.detail_download_btn_back = finder.findRequiredViewAsType(source, R.id.detail_download_btn_back, "field 'detail_download_btn_back'", TextView.class);
        // Field name and id differ here: bottomAlertDialog comes from R.id.bottom_alert_dialog.
        // The description string names the Java field, so a failure message points to the field,
        // not the id.
        target.bottomAlertDialog = finder.findRequiredViewAsType(source, R.id.bottom_alert_dialog, "field 'bottomAlertDialog'", LinearLayout.class);
        target.detail_buttom_start = finder.findRequiredViewAsType(source, R.id.detail_buttom_start, "field 'detail_buttom_start'", TextView.class);
        target.detail_buttom_start_icon = finder.findRequiredViewAsType(source, R.id.detail_buttom_start_icon, "field 'detail_buttom_start_icon'", ImageView.class);
        // These three ids are the same R.id values that NewTabOneActivity reads inside its cards;
        // here they resolve only within this activity's source tree.
        target.finishTimeText = finder.findRequiredViewAsType(source, R.id.finishTimeText, "field 'finishTimeText'", TextView.class);
        target.finishDayText = finder.findRequiredViewAsType(source, R.id.finishDayText, "field 'finishDayText'", TextView.class);
        target.finishConsumeText = finder.findRequiredViewAsType(source, R.id.finishConsumeText, "field 'finishConsumeText'", TextView.class);
        target.trainAllTime = finder.findRequiredViewAsType(source, R.id.trainAllTime, "field 'trainAllTime'", TextView.class);
        target.two_item_name = finder.findRequiredViewAsType(source, R.id.two_item_name, "field 'two_item_name'", TextView.class);
        target.courseNextName = finder.findRequiredViewAsType(source, R.id.courseNextName, "field 'courseNextName'", TextView.class);
        target.courseNextNotice = finder.findRequiredViewAsType(source, R.id.courseNextNotice, "field 'courseNextNotice'", TextView.class);
        target.hotModuleText = finder.findRequiredViewAsType(source, R.id.hotModuleText, "field 'hotModuleText'", TextView.class);
        target.new_three_activity_img = finder.findRequiredViewAsType(source, R.id.new_three_activity_img, "field 'new_three_activity_img'", ImageView.class);
        // More renamed bindings: downLinear comes from video_download_buttom, progressBar from
        // progressBarXml and downText from download_text.
        target.downLinear = finder.findRequiredViewAsType(source, R.id.video_download_buttom, "field 'downLinear'", LinearLayout.class);
        target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBarXml, "field 'progressBar'", ProgressBar.class);
        target.detail_line_btn_line = finder.findRequiredViewAsType(source, R.id.detail_line_btn_line, "field 'detail_line_btn_line'", LinearLayout.class);
        target.downText = finder.findRequiredViewAsType(source, R.id.download_text, "field 'downText'", TextView.class);
        target.video_startPlay_buttom = finder.findRequiredViewAsType(source, R.id.video_startPlay_buttom, "field 'video_startPlay_buttom'", LinearLayout.class);
        // The trailing s changes the type: detail_buttom_download is a TextView but
        // detail_buttom_downloads is an ImageView, and detail_line_btn_download is a TextView
        // while detail_line_btn_downloads is an ImageView.
        target.detail_buttom_download = finder.findRequiredViewAsType(source, R.id.detail_buttom_download, "field 'detail_buttom_download'", TextView.class);
        target.detail_line_btn_downloads = finder.findRequiredViewAsType(source, R.id.detail_line_btn_downloads, "field 'detail_line_btn_downloads'", ImageView.class);
        target.detail_line_btn_download = finder.findRequiredViewAsType(source, R.id.detail_line_btn_download, "field 'detail_line_btn_download'", TextView.class);
        target.video_line_play_btn = finder.findRequiredViewAsType(source, R.id.video_line_play_btn, "field 'video_line_play_btn'", LinearLayout.class);
        target.video_lien_sdk_play = finder.findRequiredViewAsType(source, R.id.video_lien_sdk_play, "field 'video_lien_sdk_play'", LinearLayout.class);
        target.detail_buttom_downloads = finder.findRequiredViewAsType(source, R.id.detail_buttom_downloads, "field 'detail_buttom_downloads'", ImageView.class);
        // The up and down entries come in mirrored sets: one TextView each, then an icon as
        // RoundedImageView plus name, status and count TextViews for each side.
        target.new_three_item_up = finder.findRequiredViewAsType(source, R.id.new_three_item_up, "field 'new_three_item_up'", TextView.class);
        target.new_three_item_down = finder.findRequiredViewAsType(source, R.id.new_three_item_down, "field 'new_three_item_down'", TextView.class);
        target.video_startPlay_buttom_s = finder.findRequiredViewAsType(source, R.id.video_startPlay_buttom_s, "field 'video_startPlay_buttom_s'", Button.class);
        target.item_up_view_icon = finder.findRequiredViewAsType(source, R.id.item_up_view_icon, "field 'item_up_view_icon'", RoundedImageView.class);
        target.item_up_view_name = finder.findRequiredViewAsType(source, R.id.item_up_view_name, "field 'item_up_view_name'", TextView.class);
        target.item_up_view_status = finder.findRequiredViewAsType(source, R.id.item_up_view_status, "field 'item_up_view_status'", TextView.class);
        target.item_up_view_count = finder.findRequiredViewAsType(source, R.id.item_up_view_count, "field 'item_up_view_count'", TextView.class);
        target.item_down_view_icon = finder.findRequiredViewAsType(source, R.id.item_down_view_icon, "field 'item_down_view_icon'", RoundedImageView.class);
        target.item_down_view_name = finder.findRequiredViewAsType(source, R.id.item_down_view_name, "field 'item_down_view_name'", TextView.class);
        target.item_down_view_status = finder.findRequiredViewAsType(source, R.id.item_down_view_status, "field 'item_down_view_status'", TextView.class);
        target.item_down_view_count = finder.findRequiredViewAsType(source, R.id.item_down_view_count, "field 'item_down_view_count'", TextView.class);
        // The null and video views for the up and down sides are all LinearLayouts, bound in
        // mirrored pairs.
        target.three_null_up_view = finder.findRequiredViewAsType(source, R.id.three_null_up_view, "field 'three_null_up_view'", LinearLayout.class);
        target.three_null_down_view = finder.findRequiredViewAsType(source, R.id.three_null_down_view, "field 'three_null_down_view'", LinearLayout.class);
        target.three_video_up_view = finder.findRequiredViewAsType(source, R.id.three_video_up_view, "field 'three_video_up_view'", LinearLayout.class);
        target.three_video_down_view = finder.findRequiredViewAsType(source, R.id.three_video_down_view, "field 'three_video_down_view'", LinearLayout.class);
        target.detail_line_btn_back = finder.findRequiredViewAsType(source, R.id.detail_line_btn_back, "field 'detail_line_btn_back'", TextView.class);
        // back_img and me_setting_icon are ImageViews, while detail_line_btn_back just above is a
        // TextView.
        target.back_img = finder.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.me_setting_icon = finder.findRequiredViewAsType(source, R.id.me_setting_icon, "field 'me_setting_icon'", ImageView.class);
        target.new_three_center_view = finder.findRequiredViewAsType(source, R.id.new_three_center_view, "field 'new_three_center_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled last below, so this check is what stops a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Same 46 fields in the same order as the constructor; a field added there must also be
        // cleared here.
        target.startBtn = null;
        target.video_detail_buttom = null;
        target.video_base_buttom = null;
        target.detail_download_btn_back = null;
        target.bottomAlertDialog = null;
        target.detail_buttom_start = null;
        target.detail_buttom_start_icon = null;
        target.finishTimeText = null;
        target.finishDayText = null;
        target.finishConsumeText = null;
        target.trainAllTime = null;
        target.two_item_name = null;
        target.courseNextName = null;
        target.courseNextNotice = null;
        target.hotModuleText = null;
        target.new_three_activity_img = null;
        target.downLinear = null;
        target.progressBar = null;
        target.detail_line_btn_line = null;
        target.downText = null;
        target.video_startPlay_buttom = null;
        target.detail_buttom_download = null;
        target.detail_line_btn_downloads = null;
        target.detail_line_btn_download = null;
        target.video_line_play_btn = null;
        target.video_lien_sdk_play = null;
        target.detail_buttom_downloads = null;
        target.new_three_item_up = null;
        target.new_three_item_down = null;
        target.video_startPlay_buttom_s = null;
        target.item_up_view_icon = null;
        target.item_up_view_name = null;
        target.item_up_view_status = null;
        target.item_up_view_count = null;
        target.item_down_view_icon = null;
        target.item_down_view_name = null;
        target.item_down_view_status = null;
        target.item_down_view_count = null;
        target.three_null_up_view = null;
        target.three_null_down_view = null;
        target.three_video_up_view = null;
        target.three_video_down_view = null;
        target.detail_line_btn_back = null;
        target.back_img = null;
        target.me_setting_icon = null;
        target.new_three_center_view = null;

        // Dropping target releases the activity reference held by this binder.
        this.target = null;
    }
}
