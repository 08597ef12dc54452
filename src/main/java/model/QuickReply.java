/*
 * Carries a quick reply across a Parcel. writeToParcel writes title, text and metadata as three
 * strings in that order, and CREATOR reads them back in the same order, so changing one side's
 * order without the other mixes up the fields.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A quick-reply button of a welcome message: its title, the text it sends and optional metadata.
 */
public class QuickReply implements Parcelable {
    private final String title;
    private final String text;
    private final JSONArray metadata;

    public QuickReply(String title, String text, JSONArray metadata) {
        this.title = title;
        this.text = text;
        this.metadata = metadata;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public JSONArray getMetadata() {
        return metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(text);
        // Metadata travels as its JSON text, and a null array is written as a null string, so the
        // reader can tell no metadata from an empty array.
        out.writeString(metadata == null ? null : metadata.toString());
    }

    public static final Parcelable.Creator<QuickReply> CREATOR = new Parcelable.Creator<QuickReply>() {
        @Override
        public QuickReply createFromParcel(Parcel in) {
            String title = in.readString();
            String text = in.readString();
            String metadata = in.readString();
            try {
                return new QuickReply(title, text, metadata == null ? null : new JSONArray(metadata));
            } catch (JSONException e) {
                return new QuickReply(title, text, null);
            }
        }

        @Override
        public QuickReply[] newArray(int size) {
            return new QuickReply[size];
        }
    };
}
