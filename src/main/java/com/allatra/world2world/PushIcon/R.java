package com.allatra.world2world.PushIcon;

public final class R {
    private R() {
    }

    /**
     * プッシュ通知アイコンに設定する画像のリソースID
     */
    public static final class drawable {
        public static final int push_icon = 0x7F040023;

        private drawable() {
        }
    }

    /**
     * プッシュ通知アイコンの背景色
     */
    public static final class color {
        public static final int colorPush = 0x7F020000;

        private color() {
        }
    }
}
