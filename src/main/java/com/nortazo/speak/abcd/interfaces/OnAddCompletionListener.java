/*
 * Completion callback in two forms: plain, or carrying a Google Mobile Ads RewardItem.
 */
package com.nortazo.speak.abcd.interfaces;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnAddCompletionListener {

    void addCompleted();
    void addCompleted(RewardItem rewardItem);
}
