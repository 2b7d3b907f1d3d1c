/*
 * Holds a notification channel's id/name, description and notification id, with equals, hashCode
 * and toString based on all three values. The no-argument constructor takes every value from its
 * default.
 */
package app.notification;

import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelDetails {
    public final String idAndName;
    public final String description;
    public final int notifyId;

    // bits of defaultsMask select the default value for the matching argument
    public ChannelDetails(String idAndName, String description, int notifyId, int defaultsMask) {
        // Bit 1 replaces idAndName with "General Notification", bit 2 replaces description with
        // "", and bit 4 replaces notifyId with 100. Mask 5, for example, keeps only the passed
        // description.
        if ((defaultsMask & 1) != 0) {
            idAndName = "General Notification";
        }
        if ((defaultsMask & 2) != 0) {
            description = "";
        }
        // These checks run after the defaults, so a null argument is accepted only when its mask
        // bit replaces it.
        Intrinsics.checkNotNullParameter(idAndName, "idAndName");
        Intrinsics.checkNotNullParameter(description, "description");
        int id = (defaultsMask & 4) != 0 ? 100 : notifyId;
        this.idAndName = idAndName;
        this.description = description;
        this.notifyId = id;
    }

    public ChannelDetails() {
        // Mask 7 sets all three bits, giving ("General Notification", "", 100).
        this(null, null, 0, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelDetails) {
                ChannelDetails details = (ChannelDetails) other;
                if (Intrinsics.areEqual(idAndName, details.idAndName) && Intrinsics.areEqual(description, details.description)
                        && notifyId == details.notifyId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String idAndName = this.idAndName;
        // Computes (h(idAndName) * 31 + h(description)) * 31 + notifyId over the same fields
        // equals compares, so equal objects hash alike.
        int result = (idAndName != null ? idAndName.hashCode() : 0) * 31;
        String description = this.description;
        return (result + (description != null ? description.hashCode() : 0)) * 31 + notifyId;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("ChannelDetails(idAndName=").append(idAndName).append(", description=")
                .append(description).append(", notifyId=").append(notifyId).append(")").toString();
    }
}
