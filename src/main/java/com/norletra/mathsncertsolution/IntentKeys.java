package com.norletra.mathsncertsolution;

/** The extra keys of the playlist and video screens. */
public final class IntentKeys {
    public static final Companion Companion = new Companion();

    private IntentKeys() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The key Youtube12_video_Activity reads its title from. */
        public String getTitleKey() {
            return ChapterData.instance.getChapterTitleKey();
        }

        public String getPlaylistIdsKey() {
            return "playlist_ids";
        }
    }
}
