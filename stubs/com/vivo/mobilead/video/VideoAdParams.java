package com.vivo.mobilead.video;

/**
 * Stand-in for vivo's ad SDK: the reward video's settings, kept as given.
 */
public class VideoAdParams {
    final String positionId;

    private VideoAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final VideoAdParams params;

        public Builder(String positionId) {
            params = new VideoAdParams(positionId);
        }

        public VideoAdParams build() {
            return params;
        }
    }
}
