/*
 * Bundles one ad slot's settings into a value object: the slot, four integer limits and the list
 * of per-id entries. Equality, hashing and text form each cover all six fields, so two configs
 * built from the same values compare equal and hash alike.
 */
package app.ad.config;

import app.ads.model.AdSlot;
import java.util.ArrayList;

import p.x.c.k;

public final class AdConfig {

    public final AdSlot adPosition;
    /**
     * Four limits stored as passed; this class does not check their sign or range.
     */
    public final int allShowLimit, allClickLimit, showLimit, clickLimit;
    /**
     * Kept by reference and not copied here, so later edits to the caller's list change this
     * config's equals and hashCode results.
     */
    public final ArrayList<AdIdConfig> idList;

    public AdConfig(AdSlot adPosition, int allShowLimit, int allClickLimit, int showLimit,
                    int clickLimit, ArrayList<AdIdConfig> idList) {
        k.e(adPosition, "adPosition");
        k.e(idList, "idList");
        this.adPosition = adPosition;
        this.allShowLimit = allShowLimit;
        this.allClickLimit = allClickLimit;
        this.showLimit = showLimit;
        this.clickLimit = clickLimit;
        this.idList = idList;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdConfig(adPosition=");
        sb.append(this.adPosition);
        sb.append(", allShowLimit=");
        sb.append(this.allShowLimit);
        sb.append(", allClickLimit=");
        sb.append(this.allClickLimit);
        sb.append(", showLimit=");
        sb.append(this.showLimit);
        sb.append(", clickLimit=");
        sb.append(this.clickLimit);
        sb.append(", idList=");
        sb.append(this.idList);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        int result;
        AdSlot adSlot = this.adPosition;
        // Folds fields with multiplier 31 in declaration order; with a slot hash of 0 and limits
        // 1, 2, 3, 4 the running value goes 1, 33, 1026, 31810, then times 31 gives 986110 before
        // the list hash is added.
        int hashCode = (((((((((adSlot != null ? adSlot.hashCode() : 0) * 31) + this.allShowLimit) * 31) + this.allClickLimit) * 31) + this.showLimit) * 31) + this.clickLimit) * 31;
        ArrayList<AdIdConfig> arrayList = this.idList;
        if (arrayList != null) {
            result = arrayList.hashCode();
        } else {
            result = 0;
        }
        return hashCode + result;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdConfig) {
                AdConfig adConfig = (AdConfig) obj;
                // Any field compared here must also be folded into hashCode, or equal configs
                // could hash differently.
                if (k.a(this.adPosition, adConfig.adPosition) && this.allShowLimit == adConfig.allShowLimit && this.allClickLimit == adConfig.allClickLimit && this.showLimit == adConfig.showLimit && this.clickLimit == adConfig.clickLimit && k.a(this.idList, adConfig.idList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
