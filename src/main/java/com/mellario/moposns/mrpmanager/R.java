package com.mellario.moposns.mrpmanager;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static int rank_nickname_text_color = 0x7f040001;
		public static int rank_score_text_color = 0x7f040002;
		public static int rank_up_rank_text_color = 0x7f040000;
	}

	public static final class dimen {
		public static int rank_btn_height = 0x7f050019;
		public static int rank_btn_offset_x = 0x7f050016;
		public static int rank_btn_offset_y = 0x7f050017;
		public static int rank_btn_width = 0x7f050018;
		public static int rank_icon_height = 0x7f050003;
		public static int rank_icon_offset_x = 0x7f050004;
		public static int rank_icon_offset_y = 0x7f050005;
		public static int rank_icon_width = 0x7f050002;
		public static int rank_nickname_max_text_width = 0x7f05000f;
		public static int rank_nickname_offset_x = 0x7f050010;
		public static int rank_nickname_offset_y = 0x7f050011;
		public static int rank_nickname_text_size = 0x7f05000e;
		public static int rank_number_height = 0x7f050009;
		public static int rank_number_offset_x = 0x7f050006;
		public static int rank_number_offset_y = 0x7f050007;
		public static int rank_number_width = 0x7f050008;
		public static int rank_popup_height = 0x7f050001;
		public static int rank_popup_width = 0x7f050000;
		public static int rank_score_max_text_width = 0x7f050013;
		public static int rank_score_offset_x = 0x7f050014;
		public static int rank_score_offset_y = 0x7f050015;
		public static int rank_score_text_size = 0x7f050012;
		public static int rank_up_rank_max_text_width = 0x7f05000b;
		public static int rank_up_rank_offset_x = 0x7f05000c;
		public static int rank_up_rank_offset_y = 0x7f05000d;
		public static int rank_up_rank_text_size = 0x7f05000a;
	}

	public static final class drawable {
		public static int rank_0 = 0x7f020000;
		public static int rank_1 = 0x7f020001;
		public static int rank_2 = 0x7f020002;
		public static int rank_3 = 0x7f020003;
		public static int rank_4 = 0x7f020004;
		public static int rank_5 = 0x7f020005;
		public static int rank_6 = 0x7f020006;
		public static int rank_7 = 0x7f020007;
		public static int rank_8 = 0x7f020008;
		public static int rank_9 = 0x7f020009;
		public static int rank_btn_normal = 0x7f02000a;
		public static int rank_btn_pressed = 0x7f02000b;
		public static int rank_btnbg_selector = 0x7f02000c;
		public static int rank_headicon = 0x7f02000d;
		public static int rank_top10bg = 0x7f02000e;
	}

	public static final class id {
		public static int image_btn = 0x7f070009;
		public static int image_number_1 = 0x7f070005;
		public static int image_number_2 = 0x7f070004;
		public static int image_number_3 = 0x7f070003;
		public static int image_number_4 = 0x7f070002;
		public static int image_number_5 = 0x7f070001;
		public static int image_number_6 = 0x7f070000;
		public static int text_nickname = 0x7f070007;
		public static int text_score = 0x7f070008;
		public static int text_up_rank = 0x7f070006;
	}

	public static final class layout {
		public static int rank_dialog_popup = 0x7f030000;
	}

	public static final class string {
		public static int rank_default = 0x7f060000;
		public static int rank_default_nickname = 0x7f060001;
		public static int rank_default_score = 0x7f060003;
		public static int rank_default_uprank = 0x7f060002;
	}
}
