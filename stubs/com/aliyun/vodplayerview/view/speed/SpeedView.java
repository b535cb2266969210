package com.aliyun.vodplayerview.view.speed;

/**
 * Stand-in for the Aliyun player UI kit's SpeedView (the kit's source module is not part of the
 * project). The app shows its own copy, CustomSpeedView; from the kit's view it uses only the
 * speed values and the click listener type.
 */
public class SpeedView {

    public enum SpeedValue {
        Slow, Normal, OneQuartern, OneHalf, OneSevenHalf, Twice
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(SpeedValue speedValue);

        void onHide();
    }
}
