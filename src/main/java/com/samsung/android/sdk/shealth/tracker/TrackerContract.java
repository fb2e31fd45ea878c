/*
 * Fixes the names used to talk to a content provider: the authority and base URI, per-table URIs
 * with post, remove and query suffixes, column names for the tile controller and tile tables, and
 * keys for a shared preferences file. It holds only constants; the nested classes group them by
 * table, one per table name.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.net.Uri;

final class TrackerContract {
    public static final String AUTHORITY = "com.samsung.android.sdk.shealth";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final String SHARED_PREFERENCES = "sdk_shealth";

    /**
     * Keys inside the preferences file named by SHARED_PREFERENCES; changing a key's string value
     * makes entries stored under the old string unreadable.
     */
    public static final String SP_KEY_IS_INIITIALIZED = "is_initialized";
    public static final String SP_KEY_DASHBOARD_ENABLED = "dashboard_enabled";
    public static final String SP_KEY_SMALL_TILE_WIDTH = "small_tracker_tile_width";
    public static final String SP_KEY_WIDE_TILE_WIDTH = "wide_tracker_tile_width";
    public static final String SP_KEY_TILE_HEIGHT = "tracker_tile_height";

    public TrackerContract() {}

    /**
     * Nested class sharing its simple name with the top-level TrackerInfo class; inside
     * TrackerContract the name refers to this nested one, so code here that means the other class
     * must qualify it.
     */
    public static final class TrackerInfo {
        public static final String TABLE_NAME = "tile_controller";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(TrackerContract.CONTENT_URI, TABLE_NAME);
        public static final Uri CONTENT_URI_QUERY = Uri.withAppendedPath(CONTENT_URI, "query");

        public static final String QUERY = "query";

        /**
         * Плитка контроллер параметров
         * - TILE_CONTROLLER_ID(tile_controller_id)                         Плитка контроллер ID
         * - TILE_CONTROLLER_AVAILABILITY(availability)                             Доступность
         * - TILE_CONTROLLER_DISPLAY_RESOURCE_NAME(display_name_resource)           Отображаемое имя ресурса
         * - TILE_CONTROLLER_INTRODUCTION_ACTIVITY_NAME(introduction_activity_name) Посмотреть введение Activity
         * - TILE_CONTROLLER_PACKAGENAME(package_name)                              Имя пакета
         * - TILE_CONTROLLER_SUBSCRIPTION_ACTIVITY_NAME(subscription_activity_name) Имя Activity подписки
         * - TILE_CONTROLLER_TYPE(type)                                             Плитка контроллер типа
         * - TILE_CONTROLLER_SUBSCRIPTION_STATE(subscription_state)                 Состояние подписки
         * - TILE_CONTROLLER_SHOW_ON_LIBRARY(show_on_library)                       Показывать в библиотеке
         * - TILE_CONTROLLER_ICON_RESOURCE_NAME(icon_resource)                      Иконка для отображения имени ресурса
         */

        /* TableInfo */
        public static final String TILE_CONTROLLER_ID = "tile_controller_id";
        /**
         * Column name strings; the package_name value and the tile_controller_id value also appear
         * in TileInfo, so both tables use the same column names for them.
         */
        public static final String TILE_CONTROLLER_AVAILABILITY = "availability";
        public static final String TILE_CONTROLLER_DISPLAY_RESOURCE_NAME = "display_name_resource";
        public static final String TILE_CONTROLLER_INTRODUCTION_ACTIVITY_NAME = "introduction_activity_name";
        public static final String TILE_CONTROLLER_PACKAGENAME = "package_name";
        public static final String TILE_CONTROLLER_SUBSCRIPTION_ACTIVITY_NAME = "subscription_activity_name";
        public static final String TILE_CONTROLLER_TYPE = "type";
        public static final String TILE_CONTROLLER_SUBSCRIPTION_STATE = "subscription_state";
        public static final String TILE_CONTROLLER_SHOW_ON_LIBRARY = "show_on_library";
        public static final String TILE_CONTROLLER_ICON_RESOURCE_NAME = "icon_resource";
    }

    public static final class TileInfo {

        public static final String TABLE_NAME = "tile";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(TrackerContract.CONTENT_URI, TABLE_NAME);
        public static final Uri CONTENT_URI_POST = Uri.withAppendedPath(CONTENT_URI, "post");
        public static final Uri CONTENT_URI_REMOVE = Uri.withAppendedPath(CONTENT_URI, "remove");
        public static final Uri CONTENT_URI_QUERY = Uri.withAppendedPath(CONTENT_URI, "query");

        /**
         * These segment strings equal the last path segment of CONTENT_URI_POST,
         * CONTENT_URI_REMOVE and CONTENT_URI_QUERY.
         */
        public static final String POST = "post";
        public static final String REMOVE = "remove";
        public static final String QUERY = "query";

        /**
         * MIME types following the Android convention: the vnd.android.cursor.dir prefix marks a
         * result of many rows, vnd.android.cursor.item a single row.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.samsung.android.sdk.shealth.tracker.tile";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.samsung.android.sdk.shealth.tracker.tile";

        /**
         * Описание плитки параметров :
         * - TRACKER_ID(tracker_id)                                   ID трекера
         * - TILE_ID(tile_id)                                         Шаблон плитка ID
         * - TILE_BACKGROUND_IMAGE_PATH(tile_background_image_path)   Плитка трекеров фоновый образ (фотографии) путь
         * - TILE_CONTENT_IMAGE_PATH(tile_content_image_path)         Плитка трекеров иконка изображения (иконка) путь
         * - TILE_CONTROLLER_ID(tile_controller_id)                   Плитка контроллер ID
         * - TILE_CONTROLLER_PACKAGENAME(package_name)                Имя пакета
         * - TILE_DATA(tile_data)                                     Данные плитки трекера
         */
        public static final String TRACKER_ID = "tracker_id";
        public static final String TILE_ID = "tile_id";
        public static final String TILE_BACKGROUND_IMAGE_PATH = "tile_background_image_path";
        public static final String TILE_CONTENT_IMAGE_PATH = "tile_content_image_path";

        /**
         * Same strings as the matching columns in TrackerInfo.
         */
        public static final String TILE_CONTROLLER_ID = "tile_controller_id";
        public static final String TILE_CONTROLLER_PACKAGENAME = "package_name";
        public static final String TILE_DATA = "tile_data";
    }
}
