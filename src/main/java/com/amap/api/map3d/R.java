package com.amap.api.map3d;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int amap_map3d_progressColor = 2130968634;
        public static final int amap_map3d_progressText = 2130968635;
        public static final int amap_map3d_progressTextColor = 2130968636;
        public static final int amap_map3d_progressTextSize = 2130968637;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int amap_map3d_city_name_size = 2131165260;
        public static final int amap_map3d_city_progress_size = 2131165261;
        public static final int amap_map3d_city_size_size = 2131165262;
        public static final int amap_map3d_font_160 = 2131165263;
        public static final int amap_map3d_font_170 = 2131165264;
        public static final int amap_map3d_font_22 = 2131165265;
        public static final int amap_map3d_font_24 = 2131165266;
        public static final int amap_map3d_font_26 = 2131165267;
        public static final int amap_map3d_font_28 = 2131165268;
        public static final int amap_map3d_font_30 = 2131165269;
        public static final int amap_map3d_font_32 = 2131165270;
        public static final int amap_map3d_font_34 = 2131165271;
        public static final int amap_map3d_font_58 = 2131165272;
        public static final int amap_map3d_margin_left = 2131165273;
        public static final int amap_map3d_margin_padding = 2131165274;
        public static final int amap_map3d_margin_right = 2131165275;
        public static final int amap_map3d_normal_margin = 2131165276;
        public static final int amap_map3d_offline_down_title_hight = 2131165277;
        public static final int amap_map3d_offset_title = 2131165278;
        public static final int amap_map3d_offset_title_left = 2131165279;
        public static final int amap_map3d_poi_field_size = 2131165280;
        public static final int amap_map3d_poi_title_size = 2131165281;
        public static final int amap_map3d_title_text_size = 2131165282;
        public static final int amap_map3d_trace_spinner_padding = 2131165283;
        public static final int amap_map3d_width_title_leftImg = 2131165284;
        public static final int amap_map3d_zero = 2131165285;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int amap_map3d_collapse = 2131230811;
        public static final int amap_map3d_divider_vertical_bright_opaque = 2131230812;
        public static final int amap_map3d_down = 2131230813;
        public static final int amap_map3d_downarrow = 2131230814;
        public static final int amap_map3d_expand = 2131230815;
        public static final int amap_map3d_group_collapse = 2131230816;
        public static final int amap_map3d_group_expand = 2131230817;
        public static final int amap_map3d_offline_common_bar_bg = 2131230818;
        public static final int amap_map3d_offlinearrow_start = 2131230819;
        public static final int amap_map3d_offlinearrow_stop = 2131230820;
        public static final int amap_map3d_rightarrow = 2131230821;
        public static final int amap_map3d_route_history_close = 2131230822;
        public static final int amap_map3d_shape = 2131230823;
        public static final int amap_map3d_sousuo = 2131230824;
        public static final int amap_map3d_title_back = 2131230825;

        private drawable() {
        }
    }

    public static final class id {
        public static final int amap_map3d_city_header = 2131296594;
        public static final int amap_map3d_city_header_image = 2131296595;
        public static final int amap_map3d_city_listview = 2131296596;
        public static final int amap_map3d_dialog_cancle = 2131296597;
        public static final int amap_map3d_dialog_delete = 2131296598;
        public static final int amap_map3d_dialog_status = 2131296599;
        public static final int amap_map3d_dialog_title = 2131296600;
        public static final int amap_map3d_divider1 = 2131296601;
        public static final int amap_map3d_download_header = 2131296602;
        public static final int amap_map3d_download_header_image = 2131296603;
        public static final int amap_map3d_download_header_text = 2131296604;
        public static final int amap_map3d_download_listview = 2131296605;
        public static final int amap_map3d_download_progress_status = 2131296606;
        public static final int amap_map3d_download_status_image = 2131296607;
        public static final int amap_map3d_download_status_layout = 2131296608;
        public static final int amap_map3d_download_title_back = 2131296609;
        public static final int amap_map3d_download_title_layout = 2131296610;
        public static final int amap_map3d_download_title_text = 2131296611;
        public static final int amap_map3d_footer = 2131296612;
        public static final int amap_map3d_group_image = 2131296613;
        public static final int amap_map3d_group_text = 2131296614;
        public static final int amap_map3d_header = 2131296615;
        public static final int amap_map3d_name = 2131296616;
        public static final int amap_map3d_name_size = 2131296617;
        public static final int amap_map3d_progress = 2131296618;
        public static final int amap_map3d_search_input = 2131296619;
        public static final int amap_map3d_search_input_clean = 2131296620;
        public static final int amap_map3d_search_input_searchimg = 2131296621;
        public static final int amap_map3d_search_listview = 2131296622;

        private id() {
        }
    }

    public static final class layout {
        public static final int amap_map3d_expand_header = 2131492972;
        public static final int amap_map3d_mapdialog_layout = 2131492973;
        public static final int amap_map3d_offlinemap_child = 2131492974;
        public static final int amap_map3d_offlinemap_group = 2131492975;
        public static final int amap_map3d_service_offlinemap_layout = 2131492976;

        private layout() {
        }
    }

    public static final class string {
        public static final int amap_map3d_app_name = 2131820608;

        private string() {
        }
    }

    public static final class style {
        public static final int amap_map3d_AppBaseTheme = 2131886619;
        public static final int amap_map3d_AppTheme = 2131886620;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] amap_map3d_DownloadProgressView = {2130968634, 2130968635, 2130968636, 2130968637};
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressColor = 0;
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressText = 1;
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressTextColor = 2;
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressTextSize = 3;

        private styleable() {
        }
    }
}
