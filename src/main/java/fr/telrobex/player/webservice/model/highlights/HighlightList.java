/*
 * Keeps the highlights from one response together with the clock offset and the request time, so
 * that they can be parcelled as a unit. A presence int keeps a null list apart from an empty one.
 * The two longs always follow, in write order.
 */
package fr.telrobex.player.webservice.model.highlights;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlights of a video as last received, with the server clock delay and the time of the
 * request that brought them.
 */
public class HighlightList implements Parcelable {

    private final List<Highlight> highlights;
    /**
     * Phone clock minus server clock, in seconds.
     */
    private final long timeDelay;
    /**
     * Phone time of the request, in milliseconds.
     */
    private final long lastRequestTime;

    public HighlightList(List<Highlight> highlights, long timeDelay, long lastRequestTime) {
        this.highlights = highlights;
        this.timeDelay = timeDelay;
        this.lastRequestTime = lastRequestTime;
    }

    /**
     * The read order is the write order: flag, then list, then timeDelay, then lastRequestTime.
     */
    protected HighlightList(Parcel in) {
        if (in.readInt() == 0) {
            highlights = null;
        } else {
            highlights = new ArrayList<>();
            // readTypedList fills a list that already exists, which is why an empty ArrayList is
            // created first. Each item is built through Highlight.CREATOR.
            in.readTypedList(highlights, Highlight.CREATOR);
        }
        timeDelay = in.readLong();
        lastRequestTime = in.readLong();
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public long getTimeDelay() {
        return timeDelay;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null list writes 0, while an empty list writes 1 and then a size of 0, so it
        // comes back as an empty list rather than null.
        if (highlights == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeTypedList(highlights);
        }
        // Both longs are written even when the list is null, so the reader can always take them
        // straight after the list.
        dest.writeLong(timeDelay);
        dest.writeLong(lastRequestTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HighlightList> CREATOR = new Creator<HighlightList>() {
        @Override
        public HighlightList createFromParcel(Parcel in) {
            return new HighlightList(in);
        }

        @Override
        public HighlightList[] newArray(int size) {
            return new HighlightList[size];
        }
    };
}
