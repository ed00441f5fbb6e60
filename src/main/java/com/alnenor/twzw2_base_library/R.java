package com.alnenor.twzw2_base_library;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		}

		// 退出对话框
		public static final int qile_exit_game_title = 0x7f06000c;
		public static final int qile_exit_game_tip = 0x7f06000b;
		public static final int qile_exit_game_sure = 0x7f06000a;
		public static final int qile_exit_game_cancel = 0x7f060009;

		// 权限对话框
		public static final int qile_permissions_title = 0x7f060015;
		public static final int qile_permissions_content = 0x7f060013;
		public static final int qile_permissions_conten_allow_phone = 0x7f060011;
		public static final int qile_permissions_conten_allow_storage = 0x7f060012;
		public static final int qile_permissions_conten_allow_default = 0x7f060010;
		public static final int qile_permissions_cancle = 0x7f06000f;
		public static final int qile_permissions_ensure = 0x7f060014;

		public static final int qile_pay_order_error = 0x7f06000e;
		public static final int qile_pay_check_error = 0x7f06000d;

		public static final int done = 0x7f060000;
		public static final int go = 0x7f060004;
		public static final int next = 0x7f060008;
		public static final int search = 0x7f060016;
		public static final int send = 0x7f060017;
	}

	public static final class layout {
		private layout() {
		}

		public static final int qile_splash = 0x7f050004;
		public static final int qile_logo = 0x7f050002;
		public static final int qile_loading = 0x7f050001;
		public static final int qile_pay_test = 0x7f050003;
		public static final int qile_dialog_exit = 0x7f050000;

		public static final int qile_start_activity = 0x7f050005;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int qile_loading = 0x7f030006;
		public static final int qile_dialog_bt1 = 0x7f030005;
		public static final int qile_dialog_bg1 = 0x7f030003;

		public static final int qile_dialog_bg2 = 0x7f030004;
	}

	public static final class color {
		private color() {
		}
		public static final int qile_textColorBlack = 0x7f020005;
		public static final int qile_textColorWhite = 0x7f020008;
		public static final int qile_textColorGray = 0x7f020007;
		public static final int qile_textColorBlue = 0x7f020006;
		public static final int qile_textColorYellow = 0x7f020009;

		public static final int qile_titleTextColor = 0x7f02000b;
		public static final int qile_tipsTextColor = 0x7f02000a;
		public static final int qile_inputTextColor = 0x7f020004;
		public static final int qile_hintTextColor = 0x7f020003;
		public static final int qile_transparentColor = 0x7f02000c;
	}

	public static final class id {
		private id() {
		}
		public static final int loading_image = 0x7f040003;
		public static final int tips = 0x7f04000e;

		public static final int rolename1 = 0x7f040008;
		public static final int rolename2 = 0x7f040009;
		public static final int server1 = 0x7f04000a;
		public static final int server2 = 0x7f04000b;
		public static final int money1 = 0x7f040004;
		public static final int money2 = 0x7f040005;
		public static final int money3 = 0x7f040006;
		public static final int pay = 0x7f040007;

		public static final int sure = 0x7f04000d;
		public static final int cancel = 0x7f040000;
		public static final int cancle = 0x7f040001;
        public static final int splash = 0x7f04000c;
	}

	public static final class anim {
		private anim() {
		}
		public static final int qile_loading = 0x7f010000;
	}

	public static final class style {
		private style() {
		}

		public static final int qileDialog = 0x7f070003;
		public static final int qileTranslucentTheme = 0x7f070005;
		public static final int AppBaseTheme = 0x7f070000;
		public static final int qileBlackTheme = 0x7f070002;
		public static final int qileLightTheme = 0x7f070004;
	}

	public static final class xml{
		private xml(){
		}
		public static final int qile_file_paths= 0x7f080000;
	}
}
