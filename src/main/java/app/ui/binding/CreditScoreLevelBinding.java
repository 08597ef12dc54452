/*
 * Gives typed access to the views of the credit score level screen so callers avoid repeated id
 * lookups. inflate builds the layout without attaching it, adds it to the parent only on request,
 * then hands it to bind. bind looks up each required child by id in a fixed order and either
 * returns a complete binding or throws, naming the first view it could not find. The constructor
 * receives every required view but keeps only some as fields, and getRoot returns the view that
 * bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView;
import uk.co.alviro.creditcard.ui.widgets.expandablelist.ExpandableCardView;

/**
 * The constructor is private and is called only from bind, so every public field refers to a view
 * that was found under the same root.
 */
public final class CreditScoreLevelBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only after all child lookups have
     * succeeded.
     */
    private final ConstraintLayout rootView;

    public final ImageView levelBackButton;

    public final CarouselView carousel;

    public final ExpandableCardView scoreLevel1;

    public final ExpandableCardView scoreLevel2;

    public final ExpandableCardView scoreLevel3;

    public final ExpandableCardView scoreLevel4;

    public final ExpandableCardView scoreLevel5;

    /**
     * Nested binding built from the included points layout's own view rather than from this root.
     */
    public final PointsScoreBinding pointsLevel;

    public final TextView levelReachedSubtitle;

    public final TextView levelReachedTitle;

    /**
     * Takes eighteen views in the order bind passes them. The containers, scroll view, dividers,
     * carousel title, score level title and toolbar must exist but are not stored, so code that
     * needs them has to look them up on the root itself.
     */
    private CreditScoreLevelBinding(ConstraintLayout rootView,
            ImageView levelBackButton,
            ConstraintLayout clayoutAlveRioLevelReached,
            NestedScrollView alveRioScoreLevels,
            CarouselView carousel,
            ExpandableCardView scoreLevel1,
            ExpandableCardView scoreLevel2,
            ExpandableCardView scoreLevel3,
            ExpandableCardView scoreLevel4,
            ExpandableCardView scoreLevel5,
            View dividercsl,
            View dividercsl2,
            PointsScoreBinding pointsLevel,
            MaterialTextView textViewCarouselTitle,
            TextView levelReachedSubtitle,
            TextView levelReachedTitle,
            TextView scoreLevelTitle,
            Toolbar toolbarcsl) {
        this.rootView = rootView;
        this.levelBackButton = levelBackButton;
        this.carousel = carousel;
        this.scoreLevel1 = scoreLevel1;
        this.scoreLevel2 = scoreLevel2;
        this.scoreLevel3 = scoreLevel3;
        this.scoreLevel4 = scoreLevel4;
        this.scoreLevel5 = scoreLevel5;
        this.pointsLevel = pointsLevel;
        this.levelReachedSubtitle = levelReachedSubtitle;
        this.levelReachedTitle = levelReachedTitle;
    }

    /**
     * Before each lookup, the method stores that view's id in id, and the nested null checks stop
     * at the first view not found. Control then falls through to the exception, and id still names
     * that view. For example, if credit_score_level3 is absent, levels 1 and 2 were found, id now
     * holds credit_score_level3, and the message names that resource.
     * ViewBindings.findChildViewById searches the descendants of view, not view itself.
     */
    public static CreditScoreLevelBinding bind(View view) {
        int id = R.id.btn_level_back;
        ImageView levelBackButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_level_back);
        if (levelBackButton != null) {
            id = R.id.clayout_credit_coach_level_reached;
            ConstraintLayout clayoutAlveRioLevelReached = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clayout_credit_coach_level_reached);
            if (clayoutAlveRioLevelReached != null) {
                id = R.id.credit_coach_score_levels;
                NestedScrollView alveRioScoreLevels = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.credit_coach_score_levels);
                if (alveRioScoreLevels != null) {
                    id = R.id.credit_score_carousel_view;
                    CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(view, R.id.credit_score_carousel_view);
                    if (carousel != null) {
                        id = R.id.credit_score_level1;
                        ExpandableCardView scoreLevel1 = (ExpandableCardView) ViewBindings.findChildViewById(view, R.id.credit_score_level1);
                        if (scoreLevel1 != null) {
                            id = R.id.credit_score_level2;
                            ExpandableCardView scoreLevel2 = (ExpandableCardView) ViewBindings.findChildViewById(view, R.id.credit_score_level2);
                            if (scoreLevel2 != null) {
                                id = R.id.credit_score_level3;
                                ExpandableCardView scoreLevel3 = (ExpandableCardView) ViewBindings.findChildViewById(view, R.id.credit_score_level3);
                                if (scoreLevel3 != null) {
                                    id = R.id.credit_score_level4;
                                    ExpandableCardView scoreLevel4 = (ExpandableCardView) ViewBindings.findChildViewById(view, R.id.credit_score_level4);
                                    if (scoreLevel4 != null) {
                                        id = R.id.credit_score_level5;
                                        ExpandableCardView scoreLevel5 = (ExpandableCardView) ViewBindings.findChildViewById(view, R.id.credit_score_level5);
                                        if (scoreLevel5 != null) {
                                            id = R.id.dividerCSL;
                                            View dividercsl = ViewBindings.findChildViewById(view, R.id.dividerCSL);
                                            if (dividercsl != null) {
                                                id = R.id.dividerCSL2;
                                                View dividercsl2 = ViewBindings.findChildViewById(view, R.id.dividerCSL2);
                                                if (dividercsl2 != null) {
                                                    id = R.id.layout_points_credit_coach_level;
                                                    // The included layout is found as a plain View
                                                    // first. Only if it exists is it wrapped by
                                                    // PointsScoreBinding.bind, and any exception from
                                                    // that call propagates directly instead of reaching
                                                    // the missing-view message below.
                                                    View layoutPointsAlveRioLevel = ViewBindings.findChildViewById(view, R.id.layout_points_credit_coach_level);
                                                    if (layoutPointsAlveRioLevel != null) {
                                                        PointsScoreBinding pointsLevel = PointsScoreBinding.bind(layoutPointsAlveRioLevel);
                                                        id = R.id.text_view_carousel_title;
                                                        MaterialTextView textViewCarouselTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_carousel_title);
                                                        if (textViewCarouselTitle != null) {
                                                            id = R.id.text_view_credit_coach_level_reached_sub_title;
                                                            TextView levelReachedSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_credit_coach_level_reached_sub_title);
                                                            if (levelReachedSubtitle != null) {
                                                                id = R.id.text_view_credit_coach_level_reached_title;
                                                                TextView levelReachedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_credit_coach_level_reached_title);
                                                                if (levelReachedTitle != null) {
                                                                    id = R.id.text_view_credit_coach_score_level_title;
                                                                    TextView scoreLevelTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_credit_coach_score_level_title);
                                                                    if (scoreLevelTitle != null) {
                                                                        id = R.id.toolbarCSL;
                                                                        Toolbar toolbarcsl = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarCSL);
                                                                        if (toolbarcsl != null) {
                                                                            // Reached only when all sixteen child lookups
                                                                            // returned a view. Casting view here means a root
                                                                            // that is not a ConstraintLayout throws
                                                                            // ClassCastException, not the missing-view
                                                                            // exception.
                                                                            return new CreditScoreLevelBinding((ConstraintLayout) view, levelBackButton, clayoutAlveRioLevelReached, alveRioScoreLevels, carousel, scoreLevel1, scoreLevel2, scoreLevel3, scoreLevel4, scoreLevel5, dividercsl, dividercsl2, pointsLevel, textViewCarouselTitle, levelReachedSubtitle, levelReachedTitle, scoreLevelTitle, toolbarcsl);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id left by the last attempted lookup into its resource name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers handling a layout mismatch
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the new view itself, which bind
     * needs, while root still supplies layout params. When attachToRoot is true the view is added
     * afterwards, so root must then be non-null.
     */
    public static CreditScoreLevelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_credit_coach_credit_score_level, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
