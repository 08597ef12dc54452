/*
 * Immutable value object for an on/off preference row, holding an id, title and type resource ints
 * and the enabled flag. Its view type is always TOGGLE. Two instances that differ only in enabled
 * are unequal and hash to values one apart, so a changed switch state counts as a different item.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

/**
 * A toggle-able preference .
 * */
public final class TogglePreference implements Preference {
    private final int id;
    private final int title;
    private final int type;
    private final boolean enabled;
    // The viewtype used to represent the preference in the UI
    private final ViewType viewType;

    public TogglePreference(int id, int title, int type, boolean enabled) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.enabled = enabled;

        // Constant for the class, so it takes no part in equality or hashing.
        this.viewType = ViewType.TOGGLE;
    }

    @Override
    public ViewType getViewType() {
        return viewType;
    }

    public final boolean isEnabled() {
        return enabled;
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
        // The class is final, so no subclass can make this check asymmetric.
        if (!(o instanceof TogglePreference)) {
            return false;
        }
        TogglePreference other = (TogglePreference) o;
        if (this.getId() != other.getId()) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.getId());
        result = 31 * result + Integer.hashCode(this.title);
        result = 31 * result + Integer.hashCode(this.type);
        // enabled adds 1 or 0 after the last multiply: id=1, title=2, type=3, enabled=true gives
        // ((1*31+2)*31+3)*31+1 = 31807.
        result = 31 * result + (this.enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Toggle(id=" + this.getId() + ", title=" + this.title + ", type=" + this.type + ", enabled=" + this.enabled + ")";
    }
}
