package com.zallanex.expandablelayout;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int expDuration = 0x7f0400f2;
        public static final int expExpandScrollTogether = 0x7f0400f3;
        public static final int expWithParentScroll = 0x7f0400f4;
        public static final int layoutManager = 0x7f04015e;
        public static final int reverseLayout = 0x7f04020e;
        public static final int spanCount = 0x7f040248;
        public static final int stackFromEnd = 0x7f04025e;
    }

    public static final class dimen {
        private dimen() {}

        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07012e;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07012f;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070130;
    }

    public static final class id {
        private id() {}

        public static final int item_touch_helper_previous_elevation = 0x7f09014f;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f100037;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ExpandableLayout = { 0x7f0400f2, 0x7f0400f3, 0x7f0400f4 };
        public static final int ExpandableLayout_expDuration = 0;
        public static final int ExpandableLayout_expExpandScrollTogether = 1;
        public static final int ExpandableLayout_expWithParentScroll = 2;
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f040113, 0x7f040114, 0x7f04015e, 0x7f04020e, 0x7f040248, 0x7f04025e };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
