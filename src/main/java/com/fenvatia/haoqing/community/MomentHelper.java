/*
 * Static helpers for the community moment feature. They size photo grids from the screen width and
 * image count, and classify images by aspect ratio. They read and write one draft through
 * ServiceRegistry.getInstance().getOldHelp(), where separate scalar values sit beside a fastjson
 * string of the whole PublishMomentBean. They also show dialogs on the activity at the top of
 * ActivityStack: showMomentMenu leads the moment's owner into deleteMoment, which hands the code
 * to CommunityRepository.
 */
package com.fenvatia.haoqing.community;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.community.bean.PublishMomentBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.publish.EditPhotoBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.view.ImageSizeUtils;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.UserInfoUtil;

import app.registry.ServiceRegistry;
import appcontext.AppContextHolder;
import com.fenvatia.haoqing.ui.ActivityStack;

public class MomentHelper {

    /**
     * 根据九宫格数量获取照片宽度
     */
    public static int getPhotoGridWidth(final List<String> momentOriginResources, final float photoMargin, boolean needFullWidth) {
        // A null list throws here. An empty list gives a count of 0, which takes the one-column
        // branch and returns a single cell width.
        int dataCount = momentOriginResources.size();
        // Available width is the screen width less 32dp of side padding, in pixels; e.g. a 1080px
        // screen at density 3 gives 1080 - 96 = 984px.
        int photoGridMaxWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dpToPx(AppContextHolder.getContext(), 32f);
        // 1 to 3 items use one column, 4 to 6 use two, and 7 or more use three.
        int photoGridCount = dataCount < 4 ? 1 : (dataCount < 7 ? 2 : 3);
        // A cell is always a third of the width left after two gaps, whatever the count: with
        // 984px and a 12px margin, (984 - 24) / 3 = 320px.
        int picWidth = (int) ((photoGridMaxWidth - (2 * photoMargin)) / 3);

        // Only a single image with needFullWidth gets a fixed size; a single image without it
        // returns one grid cell.
        if (dataCount == 1 && needFullWidth) {
            // The pixel size is parsed from the URL string; a null result or any length other than
            // two falls back to 228dp.
            int[] size = ImageSizeUtils.parseSizeFromUrl(momentOriginResources.get(0));
            if (size != null && size.length == 2) {
                // Landscape images get 171dp, while portrait and square images both get 228dp.
                if (size[0] > size[1]) {
                    picWidth = DensityUtils.dpToPx(AppContextHolder.getContext(), 171f);
                } else if (size[0] < size[1]) {
                    picWidth = DensityUtils.dpToPx(AppContextHolder.getContext(), 228f);
                } else {
                    picWidth = DensityUtils.dpToPx(AppContextHolder.getContext(), 228f);
                }
            } else {
                picWidth = DensityUtils.dpToPx(AppContextHolder.getContext(), 228f);
            }

            return picWidth;

        } else {
            // Used columns plus the gaps between them; e.g. 5 items at 320px with 12px margin give
            // 2 * 320 + 12 = 652px.
            return (int) (picWidth * photoGridCount + photoMargin * (photoGridCount - 1));
        }

    }

    /**
     * Delegates to resetSaveMoment on the same store that saveDraft writes and getDraftMoment
     * reads.
     */
    public static void refreshDraft() {
        ServiceRegistry.getInstance().getOldHelp().resetSaveMoment();
    }

    /**
     * Reads the value written by setDraftType, since both go through the ActivitiesLastTime
     * accessors.
     */
    public static int getDraftType() {
        return ServiceRegistry.getInstance().getOldHelp().getActivitiesLastTime();
    }

    /**
     * Reads the value written by setDraftSource, since both use the FollowLastTime accessors.
     */
    public static int getDraftImageCount() {
        return ServiceRegistry.getInstance().getOldHelp().getFollowLastTime();
    }

    /**
     * Reads the value written by setDraftPosition through the KnowledgeLastTime accessors.
     */
    public static int getPublishStatus() {
        return ServiceRegistry.getInstance().getOldHelp().getKnowledgeLastTime();
    }

    public static String getDraftContent() {
        return ServiceRegistry.getInstance().getOldHelp().getNextPageKey();
    }

    /**
     * Returns null when the stored text fails StringUtil.hasValue; text that is not valid JSON
     * makes fastjson throw instead of returning null.
     */
    public static PublishMomentBean getDraftMoment() {
        String draft = ServiceRegistry.getInstance().getOldHelp().getSaveMoment();
        if (StringUtil.hasValue(draft)) {
            return JSON.parseObject(draft, PublishMomentBean.class);
        }
        return null;

    }

    /**
     * True when height is at least 2.125 times width, bound included: 1080 x 2295 gives exactly
     * 2.125 and counts, 1080 x 2200 gives about 2.04 and does not. Without the zero guard, a zero
     * width would give Infinity and return true.
     */
    public static boolean isLongImage(final int width, final int height) {
        if(width == 0 || height == 0){
            return false;
        }
        float ratio = (height * 1.0f / width);
        if (ratio >= 2.125) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors isLongImage with width over height, the same inclusive 2.125 bound and the same zero
     * guard.
     */
    public static boolean isWideImage(final int width, final int height) {
        if(width == 0 || height == 0){
            return false;
        }
        float ratio = (width * 1.0f / height);
        if (ratio >= 2.125) {
            return true;
        } else {
            return false;
        }
    }

    public static void setDraftType(int type){
        ServiceRegistry.getInstance().getOldHelp().setActivitiesLastTime(type);
    }

    public static void setDraftSource(int source){
        ServiceRegistry.getInstance().getOldHelp().setFollowLastTime(source);
    }

    public static void setDraftPosition(int position){
        ServiceRegistry.getInstance().getOldHelp().setKnowledgeLastTime(position);
    }

    public static void setDraftContent(String content){
        ServiceRegistry.getInstance().getOldHelp().setNextPageKey(content);
    }

    /**
     * Stores one JSON string built from all arguments, replacing any earlier draft; the separate
     * type, source, position and content values stay untouched.
     */
    public static void saveDraft(String content,
                                 List<EditPhotoBean> editPhotos,
                                 boolean needFullWidth,
                                 String originPhoto,
                                 int type,
                                 List<TopicBean> topics){
        PublishMomentBean draft = new PublishMomentBean(needFullWidth, content, originPhoto, type, editPhotos,topics);
        ServiceRegistry.getInstance().getOldHelp().setSaveMoment(JSON.toJSONString(draft));
    }

    /**
     * With no top activity, or one that is finishing, nothing is shown and the request is dropped.
     * The repository delete runs only after the confirm button, once the dialog is dismissed, and
     * its result is not reported back here.
     */
    public static void deleteMoment(String momentCode){
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            YmDialogYesNo dialog = new YmDialogYesNo(activity, activity.getString(com.fenvatia.haoqing.base.view.R.string.prompt), activity.getString(R.string.health_delect));
            dialog.setBtnYesText(activity.getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
                dialog.dismiss();
                new CommunityRepository().deleteMoment(momentCode);

                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            }).setBtnNoText(activity.getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog12, which) -> {
                dialog.dismiss();

                com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
            });
            dialog.show();
        }
    }

    /**
     * A null item or no usable top activity shows nothing. Otherwise the menu has one entry:
     * delete when the moment's user id equals the signed-in user's, report in every other case.
     */
    public static void showMomentMenu(MomentBean item){
        Activity activity = ActivityStack.getInstance().getTopActivity();

        if (activity != null && !activity.isFinishing() && item != null) {

            BottomDialog dialog = new BottomDialog(activity);
            if(item.getUserId() == UserInfoUtil.getInstance().getUserId()){
                dialog.addView(
                        activity.getString(com.fenvatia.haoqing.base.view.R.string.delete),
                        0,
                        (dialog1, which) -> {
                            // deleteMoment reads the top activity again and builds its
                            // confirmation before this menu is dismissed on the next line.
                            MomentHelper.deleteMoment(item.getMomentCode());
                            dialog1.dismiss();

                            com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        });
            }else{
                dialog.addView(
                        activity.getString(R.string.report_share),
                        0,
                        (dialog1, which) -> {

                            // Passes the menu's activity and the fixed value 1; the menu closes
                            // right after, whatever the report's outcome.
                            new CommunityRepository().reportShare(activity, item.getMomentCode(), 1);

                            dialog1.dismiss();
                            com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                        });
            }
            dialog.show();
        }
    }

}
