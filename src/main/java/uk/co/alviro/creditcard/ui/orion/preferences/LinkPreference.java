/*
 * Immutable value object for a preference row that links to another part of the app, holding an id
 * plus title and type resource ints. Its view type is always LINK_W_SUBTITLE. Equality, hashing
 * and the string form all use the same three ints, so two rows built from the same numbers compare
 * equal.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

/**
 * A preference for navigating to another section/parent of the app.
 * */
public final class LinkPreference implements Preference {
    private final int id;
    private final int title;
    private final int type;
    // The viewtype used to represent the preference in the UI
    private final ViewType viewType;

    public LinkPreference(int id, int title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;

        // Fixed for every instance of the class, so it is left out of equals and hashCode.
        this.viewType = ViewType.LINK_W_SUBTITLE;
    }

    @Override
    public ViewType getViewType() {
        return viewType;
    }

    public final int getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A TogglePreference with the same three ints fails this check and is never equal.
        if (!(o instanceof LinkPreference)) {
            return false;
        }
        LinkPreference other = (LinkPreference) o;
        if (this.getId() != other.getId()) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier: id=2, title=3, type=4
        // gives (2*31+3)*31+4 = 2019.
        int result = Integer.hashCode(this.getId());
        result = 31 * result + Integer.hashCode(this.title);
        result = 31 * result + Integer.hashCode(this.type);
        return result;
    }

    @Override
    public String toString() {
        return "Link(id=" + this.getId() + ", title=" + this.title + ", type=" + this.type + ")";
    }
}
