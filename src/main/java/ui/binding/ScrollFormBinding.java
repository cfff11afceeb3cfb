/*
 * Binds a scrolling form layout rooted at a NestedScrollView to 51 typed fields: buttons, toggle
 * buttons, relative layouts, edit texts, text views, two radio groups with six radio buttons, two
 * spinners, a flexbox container, a switch and a recycler view. Both inflate overloads inflate the
 * layout without attaching it, add the root to the parent only on request, and then call bind.
 * bind fetches each required view by id in ascending id order and throws at the first absent one,
 * using that id's resource name. Only when every lookup succeeds does it cast the root and pass
 * all references to the private constructor, which stores them in public final fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * NestedScrollView, so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final ToggleButton firstToggle;

    /**
     * The five RelativeLayout fields are containers in the layout; nothing here reads or changes
     * their children beyond binding the views that have their own ids.
     */
    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final ToggleButton secondToggle;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final ToggleButton thirdToggle;

    @NonNull
    public final RelativeLayout fourthLayout;

    @NonNull
    public final ToggleButton fourthToggle;

    @NonNull
    public final RelativeLayout fifthLayout;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final Button seventhButton;

    @NonNull
    public final Button eighthButton;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * Both radio groups are bound as containers only; the six RadioButton fields further down are
     * looked up separately by their own ids.
     */
    @NonNull
    public final RadioGroup firstRadioGroup;

    @NonNull
    public final ToggleButton fifthToggle;

    @NonNull
    public final Button ninthButton;

    @NonNull
    public final Button tenthButton;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final RadioGroup secondRadioGroup;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView hintText;

    /**
     * Typed as the FlexboxLayout from the flexbox library, so that library must be on the
     * classpath for this class to load.
     */
    @NonNull
    public final FlexboxLayout tagContainer;

    /**
     * Each of the six radio buttons is found by its own id anywhere below the root, independent of
     * which RadioGroup holds it in the layout.
     */
    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioFour;

    @NonNull
    public final RadioButton radioFive;

    @NonNull
    public final RadioButton radioSix;

    @NonNull
    public final Button extraButton1;

    @NonNull
    public final Button extraButton2;

    @NonNull
    public final Button extraButton3;

    @NonNull
    public final Button extraButton4;

    @NonNull
    public final Button extraButton5;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final Button extraButton6;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ToggleButton sixthToggle;

    @NonNull
    public final Switch mainSwitch;

    @NonNull
    public final EditText thirdEditText;

    @NonNull
    public final TextView footerText;

    /**
     * Nothing in this class sets an adapter on this RecyclerView, or on either Spinner, so they
     * show no items until other code provides them.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * Takes the root plus 51 views and stores them without checks; bind is the only caller and has
     * already null-checked each one.
     */
    private ScrollFormBinding(
            @NonNull NestedScrollView rootView,
            @NonNull Button firstButton,
            @NonNull TextView titleText,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull Button fourthButton,
            @NonNull Button fifthButton,
            @NonNull ToggleButton firstToggle,
            @NonNull RelativeLayout firstLayout,
            @NonNull Button sixthButton,
            @NonNull ToggleButton secondToggle,
            @NonNull RelativeLayout secondLayout,
            @NonNull RelativeLayout thirdLayout,
            @NonNull ToggleButton thirdToggle,
            @NonNull RelativeLayout fourthLayout,
            @NonNull ToggleButton fourthToggle,
            @NonNull RelativeLayout fifthLayout,
            @NonNull EditText firstEditText,
            @NonNull Button seventhButton,
            @NonNull Button eighthButton,
            @NonNull EditText secondEditText,
            @NonNull TextView subtitleText,
            @NonNull TextView captionText,
            @NonNull RadioGroup firstRadioGroup,
            @NonNull ToggleButton fifthToggle,
            @NonNull Button ninthButton,
            @NonNull Button tenthButton,
            @NonNull Spinner firstSpinner,
            @NonNull RadioGroup secondRadioGroup,
            @NonNull TextView noteText,
            @NonNull TextView hintText,
            @NonNull FlexboxLayout tagContainer,
            @NonNull RadioButton radioOne,
            @NonNull RadioButton radioTwo,
            @NonNull RadioButton radioThree,
            @NonNull RadioButton radioFour,
            @NonNull RadioButton radioFive,
            @NonNull RadioButton radioSix,
            @NonNull Button extraButton1,
            @NonNull Button extraButton2,
            @NonNull Button extraButton3,
            @NonNull Button extraButton4,
            @NonNull Button extraButton5,
            @NonNull Spinner secondSpinner,
            @NonNull Button extraButton6,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull ToggleButton sixthToggle,
            @NonNull Switch mainSwitch,
            @NonNull EditText thirdEditText,
            @NonNull TextView footerText,
            @NonNull RecyclerView listView) {
        // Fields are assigned once here and are final, so a binding always refers to the views of
        // the single tree it was built from; re-inflating needs a new binding.
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstToggle = firstToggle;
        this.firstLayout = firstLayout;
        this.sixthButton = sixthButton;
        this.secondToggle = secondToggle;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdToggle = thirdToggle;
        this.fourthLayout = fourthLayout;
        this.fourthToggle = fourthToggle;
        this.fifthLayout = fifthLayout;
        this.firstEditText = firstEditText;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.secondEditText = secondEditText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.firstRadioGroup = firstRadioGroup;
        this.fifthToggle = fifthToggle;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.firstSpinner = firstSpinner;
        this.secondRadioGroup = secondRadioGroup;
        this.noteText = noteText;
        this.hintText = hintText;
        this.tagContainer = tagContainer;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioSix = radioSix;
        this.extraButton1 = extraButton1;
        this.extraButton2 = extraButton2;
        this.extraButton3 = extraButton3;
        this.extraButton4 = extraButton4;
        this.extraButton5 = extraButton5;
        this.secondSpinner = secondSpinner;
        this.extraButton6 = extraButton6;
        this.labelText = labelText;
        this.valueText = valueText;
        this.sixthToggle = sixthToggle;
        this.mainSwitch = mainSwitch;
        this.thirdEditText = thirdEditText;
        this.footerText = footerText;
        this.listView = listView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent means no parent-supplied layout parameters and no attachment; the caller places
     * getRoot() itself.
     */
    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned root is the inflated layout
        // itself; passing true would make inflate return the parent instead.
        View root = inflater.inflate(2131624041, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        // bind runs after any attach, so if bind throws, the root has already been added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and can be turned
        // into a name after the block.
        int id;
        // A break from anywhere in this block skips the return and lands on the throw below; the
        // return is the only normal exit.
        missingId: {
            // Every step below does the same three things: set id, fetch, break on null. Adding a
            // required view means one more such step plus a field, a constructor parameter and an
            // argument, all in matching positions.
            id = 2131427382;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view of another type under this id throws ClassCastException instead
            // of the missing-view error.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131427455;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131427618;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = 2131427661;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = 2131427662;
            Button fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }
            id = 2131427664;
            Button fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }
            // From here toggle buttons and relative layouts are fetched on neighbouring ids, but
            // each has its own lookup and null check, so finding one says nothing about the next.
            id = 2131427743;
            ToggleButton firstToggle = ViewBindings.findChildViewById(rootView, id);
            if (firstToggle == null) {
                break missingId;
            }
            id = 2131427744;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = 2131427746;
            Button sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }
            id = 2131427747;
            ToggleButton secondToggle = ViewBindings.findChildViewById(rootView, id);
            if (secondToggle == null) {
                break missingId;
            }
            id = 2131427748;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = 2131427749;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = 2131427750;
            ToggleButton thirdToggle = ViewBindings.findChildViewById(rootView, id);
            if (thirdToggle == null) {
                break missingId;
            }
            id = 2131427751;
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }
            id = 2131427752;
            ToggleButton fourthToggle = ViewBindings.findChildViewById(rootView, id);
            if (fourthToggle == null) {
                break missingId;
            }
            id = 2131427753;
            RelativeLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }
            // Three EditText fields are bound in total; bind only fetches them and leaves whatever
            // text the layout gives them untouched.
            id = 2131427754;
            EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }
            id = 2131427755;
            Button seventhButton = ViewBindings.findChildViewById(rootView, id);
            if (seventhButton == null) {
                break missingId;
            }
            id = 2131427756;
            Button eighthButton = ViewBindings.findChildViewById(rootView, id);
            if (eighthButton == null) {
                break missingId;
            }
            id = 2131427757;
            EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }
            id = 2131427758;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131427950;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            // Worked case: if the layout lacked both firstRadioGroup and listView, the break here
            // fires first and the message names id 2131428039; listView's absence would show only
            // once this view was restored.
            id = 2131428039;
            RadioGroup firstRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioGroup == null) {
                break missingId;
            }
            id = 2131428040;
            ToggleButton fifthToggle = ViewBindings.findChildViewById(rootView, id);
            if (fifthToggle == null) {
                break missingId;
            }
            id = 2131428042;
            Button ninthButton = ViewBindings.findChildViewById(rootView, id);
            if (ninthButton == null) {
                break missingId;
            }
            id = 2131428048;
            Button tenthButton = ViewBindings.findChildViewById(rootView, id);
            if (tenthButton == null) {
                break missingId;
            }
            id = 2131428049;
            Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }
            id = 2131428156;
            RadioGroup secondRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioGroup == null) {
                break missingId;
            }
            id = 2131428157;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = 2131428310;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = 2131428311;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }
            // The six radio button ids are consecutive, but each still gets its own check, so the
            // message names the precise one that is missing.
            id = 2131428370;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }
            id = 2131428371;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }
            id = 2131428372;
            RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
            if (radioThree == null) {
                break missingId;
            }
            id = 2131428373;
            RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
            if (radioFour == null) {
                break missingId;
            }
            id = 2131428374;
            RadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
            if (radioFive == null) {
                break missingId;
            }
            id = 2131428375;
            RadioButton radioSix = ViewBindings.findChildViewById(rootView, id);
            if (radioSix == null) {
                break missingId;
            }
            // extraButton1 to extraButton6 take their place in ascending id order among the other
            // lookups, not as one block, so a missing extra button may be reported after unrelated
            // views were found.
            id = 2131428445;
            Button extraButton1 = ViewBindings.findChildViewById(rootView, id);
            if (extraButton1 == null) {
                break missingId;
            }
            id = 2131428446;
            Button extraButton2 = ViewBindings.findChildViewById(rootView, id);
            if (extraButton2 == null) {
                break missingId;
            }
            id = 2131428447;
            Button extraButton3 = ViewBindings.findChildViewById(rootView, id);
            if (extraButton3 == null) {
                break missingId;
            }
            id = 2131428515;
            Button extraButton4 = ViewBindings.findChildViewById(rootView, id);
            if (extraButton4 == null) {
                break missingId;
            }
            id = 2131428644;
            Button extraButton5 = ViewBindings.findChildViewById(rootView, id);
            if (extraButton5 == null) {
                break missingId;
            }
            // Typed as the framework Spinner; a spinner class under this id that does not extend
            // android.widget.Spinner fails with ClassCastException here.
            id = 2131428656;
            Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }
            id = 2131428680;
            Button extraButton6 = ViewBindings.findChildViewById(rootView, id);
            if (extraButton6 == null) {
                break missingId;
            }
            id = 2131428755;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // ImageCardBinding2 looks up the same id value for its thirdText; each binding
            // searches only below its own root, so the two never exchange views.
            id = 2131428772;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = 2131428782;
            ToggleButton sixthToggle = ViewBindings.findChildViewById(rootView, id);
            if (sixthToggle == null) {
                break missingId;
            }
            id = 2131428783;
            // Typed as the framework android.widget.Switch, so the layout must declare that class
            // or a subclass of it at this id.
            Switch mainSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mainSwitch == null) {
                break missingId;
            }
            id = 2131428840;
            EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }
            id = 2131428844;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // Last lookup. Reaching the return below means all 51 were found, so no field of the
            // new instance is null.
            id = 2131428864;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; because many
            // parameters share a type, such as the Buttons, swapping two would still compile yet
            // bind each field to the wrong view. The cast throws ClassCastException if the root is
            // not a NestedScrollView.
            return new ScrollFormBinding((NestedScrollView) rootView, firstButton, titleText,
                    secondButton, thirdButton, fourthButton, fifthButton, firstToggle,
                    firstLayout, sixthButton, secondToggle, secondLayout, thirdLayout,
                    thirdToggle, fourthLayout, fourthToggle, fifthLayout, firstEditText,
                    seventhButton, eighthButton, secondEditText, subtitleText, captionText,
                    firstRadioGroup, fifthToggle, ninthButton, tenthButton, firstSpinner,
                    secondRadioGroup, noteText, hintText, tagContainer, radioOne,
                    radioTwo, radioThree, radioFour, radioFive, radioSix,
                    extraButton1, extraButton2, extraButton3, extraButton4, extraButton5,
                    secondSpinner, extraButton6, labelText, valueText, sixthToggle,
                    mainSwitch, thirdEditText, footerText, listView);
        }
        // Example: if captionText is absent, id is 2131427950 here and getResourceName returns its
        // full package:type/entry name; an id the resources do not know raises
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown explicitly rather than by a later dereference, so the failure surfaces in bind
        // with the absent view named, e.g. "Missing required view with ID: " followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
