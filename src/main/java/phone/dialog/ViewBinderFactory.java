/*
 * One function object whose kind field picks among unrelated jobs. Kinds 0, 1, 4, 5 and 6 inflate
 * a layout and build a view binding, kinds 2 and 3 read the highest live version from a database
 * table, and every other kind hands a phone account to the current call. The argument's type
 * depends on kind: a LayoutInflater, an SQLiteConnection or a PhoneAccountHandle. Any throwable
 * raised inside, including failed casts and missing-view errors, leaves invoke with its own type.
 */
package phone.dialog;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;


import app.viewbinding.ViewFinder;

import app.callhelper.CallServiceHolder;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.function.mine.activity.CropImageActivity;
import com.obvavo.contact.elbelio.views.wheel.WheelView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ProfileCardBinding;
import app.ui.binding.WheelPickerBinding2;
import app.ui.binding.CropPageBinding;
import app.ui.binding.ItemIconBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.FrameRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This implements the raw Function1, so callers pass and receive Object and must supply the
 * argument type that their kind expects.
 */
public final class ViewBinderFactory implements Function1 {
    /**
     * Kind is fixed at construction; HomeReminderFragment uses 0 for its profile-card binding.
     */
    public final int kind;

    public ViewBinderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a binding for the layout kinds, a Long or null for the query kinds, and Unit for the
     * account kind.
     */
    @Override
    public final Object invoke(Object p1) {
        // Wrapping the whole switch lets rethrowUnchecked pass any throwable out of invoke, which
        // declares no checked exceptions.
        try {
            // Every case returns or throws, so no case falls through into the next one.
            switch (this.kind) {
                case 0:
                    {
                        // The layout is inflated without a parent and not attached, so the caller
                        // decides where the root goes. The root is later cast to
                        // LinearLayoutCompat, so the layout's top element must be one.
                        View rootView = ((LayoutInflater) p1).inflate(2131559532, null, false);
                        // Each required child is looked up in turn. The first absent one throws
                        // with its resource name, and the nesting means that later lookups never
                        // run.
                        AppCompatTextView statusText = (AppCompatTextView) ViewFinder.find(2131364666, rootView);
                        if (statusText != null) {
                            AppCompatTextView actionText = (AppCompatTextView) ViewFinder.find(2131364671, rootView);
                            if (actionText != null) {
                                // These are presence-only checks: this card view and the image
                                // view below must exist but are not stored in the binding.
                                if ((MaterialCardView) ViewFinder.find(2131364858, rootView) != null) {
                                    // avatarImage is a ShapeableImageView, which
                                    // HomeReminderFragment fills either with a fixed drawable or
                                    // with a loaded header image.
                                    ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.find(2131365315, rootView);
                                    if (avatarImage != null) {
                                        if ((AppCompatImageView) ViewFinder.find(2131365337, rootView) != null) {
                                            AppCompatTextView detailText = (AppCompatTextView) ViewFinder.find(2131366281, rootView);
                                            if (detailText != null) {
                                                AppCompatTextView statusBadge = (AppCompatTextView) ViewFinder.find(2131366298, rootView);
                                                if (statusBadge != null) {
                                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.find(2131366299, rootView);
                                                    if (subtitleText != null) {
                                                        // titleText is also checked but not passed on. The
                                                        // binding holds seven views: the root, statusText,
                                                        // actionText, avatarImage, detailText, statusBadge
                                                        // and subtitleText.
                                                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(2131366452, rootView);
                                                        if (titleText != null) {
                                                            // The argument order is fixed by the
                                                            // ProfileCardBinding constructor, and
                                                            // HomeReminderFragment reads statusText, actionText,
                                                            // avatarImage, detailText and subtitleText from the
                                                            // result.
                                                            return new ProfileCardBinding((LinearLayoutCompat) rootView, statusText, actionText, avatarImage, detailText, statusBadge, subtitleText);
                                                        } else {
                                                            // getResourceName turns the id into its
                                                            // package:type/entry name, so the message names the
                                                            // missing view.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366452)));
                                                        }
                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366299)));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366298)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366281)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365337)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365315)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364858)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364671)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364666)));
                        }
                    }
                // Kind 1 builds a picker binding from three labels and four wheels, all required,
                // under a LinearLayout root.
                case 1:
                    {
                        // The layout is inflated in the same detached way as kind 0.
                        View rootView = ((LayoutInflater) p1).inflate(2131559541, null, false);
                        AppCompatTextView label1 = (AppCompatTextView) ViewFinder.find(2131365340, rootView);
                        if (label1 != null) {
                            AppCompatTextView label2 = (AppCompatTextView) ViewFinder.find(2131365384, rootView);
                            if (label2 != null) {
                                // This id is also required by kinds 0 and 6, each in its own
                                // layout.
                                AppCompatTextView label3 = (AppCompatTextView) ViewFinder.find(2131366452, rootView);
                                if (label3 != null) {
                                    WheelView wheel1 = (WheelView) ViewFinder.find(2131366530, rootView);
                                    if (wheel1 != null) {
                                        WheelView wheel2 = (WheelView) ViewFinder.find(2131366531, rootView);
                                        if (wheel2 != null) {
                                            WheelView wheel3 = (WheelView) ViewFinder.find(2131366534, rootView);
                                            if (wheel3 != null) {
                                                WheelView wheel4 = (WheelView) ViewFinder.find(2131366535, rootView);
                                                if (wheel4 != null) {
                                                    // The wheels go in lookup order, so swapping two ids
                                                    // here swaps which wheel the binding exposes in each
                                                    // slot.
                                                    return new WheelPickerBinding2((LinearLayout) rootView, label1, label2, label3, wheel1, wheel2, wheel3, wheel4);
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366535)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366534)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366531)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366530)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366452)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365384)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365340)));
                        }
                    }
                // Kinds 2 and 3 run the same query on different tables; the argument must be an
                // open SQLiteConnection.
                case 2:
                    {
                        // Rows with deleted = 0 count as live. The statement is prepared on each
                        // call rather than kept.
                        SQLiteStatement stmt1 = ((SQLiteConnection) p1).prepare("SELECT MAX(version) FROM nuisance_entity_140 WHERE deleted = 0");
                        try {
                            // step is false when no row comes back. MAX over a table with no
                            // undeleted rows returns one row holding NULL, which isNull catches.
                            // Both cases return null rather than 0.
                            if (stmt1.step() && !stmt1.isNull(0)) {
                                // For example, undeleted versions 3 and 7 give 7, boxed as a Long.
                                return Long.valueOf(stmt1.getLong(0));
                            } else {
                                return null;
                            }
                        } finally {
                            // The statement is closed on every exit, including both returns and
                            // any error from step or getLong.
                            stmt1.close();
                        }
                    }
                case 3:
                    {
                        // The same null-versus-value rules as kind 2 apply here, on the
                        // serviceentity table.
                        SQLiteStatement stmt2 = ((SQLiteConnection) p1).prepare("SELECT MAX(version) FROM serviceentity WHERE deleted = 0");
                        try {
                            if (stmt2.step() && !stmt2.isNull(0)) {
                                return Long.valueOf(stmt2.getLong(0));
                            } else {
                                return null;
                            }
                        } finally {
                            stmt2.close();
                        }
                    }
                // Kind 4 builds the crop-screen binding from a progress bar, a crop view and a
                // nested button-row binding, under a ConstraintLayout root.
                case 4:
                    {
                        LayoutInflater inflater = (LayoutInflater) p1;
                        int requestCode = CropImageActivity.requestCode;
                        View rootView = inflater.inflate(2131559130, null, false);
                        ProgressBar progress = (ProgressBar) ViewFinder.find(2131364842, rootView);
                        if (progress != null) {
                            CropImageView cropView = (CropImageView) ViewFinder.find(2131364843, rootView);
                            if (cropView != null) {
                                // The bottom bar is found as a plain View and then bound on its
                                // own, so its binding is built from that subtree.
                                View view = ViewFinder.find(2131366124, rootView);
                                if (view == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366124)));
                                }
                                ButtonRowBinding bottomBar = ButtonRowBinding.bind(view);
                                // The nested button-row binding is stored whole, not as its
                                // individual views.
                                return new CropPageBinding((ConstraintLayout) rootView, progress, cropView, bottomBar);
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364843)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364842)));
                        }
                    }
                // Kind 5 requires five views but keeps only the first image in its binding.
                case 5:
                    {
                        View rootView = ((LayoutInflater) p1).inflate(2131559549, null, false);
                        AppCompatImageView iconImage = (AppCompatImageView) ViewFinder.find(2131365342, rootView);
                        if (iconImage != null) {
                            // These four lookups only test that the views exist.
                            if ((AppCompatImageView) ViewFinder.find(2131365357, rootView) != null) {
                                if ((AppCompatTextView) ViewFinder.find(2131366317, rootView) != null) {
                                    if ((AppCompatTextView) ViewFinder.find(2131366318, rootView) != null) {
                                        if ((AppCompatTextView) ViewFinder.find(2131366319, rootView) != null) {
                                            // For example, a layout missing only the last text
                                            // view fails with that view's name, even though the
                                            // binding never holds it.
                                            return new ItemIconBinding((ConstraintLayout) rootView, iconImage);
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366319)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366318)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366317)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365357)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365342)));
                        }
                    }
                // Kind 6 repeats kind 0's first two lookups with the same ids, then needs a frame,
                // an icon and two texts, and it keeps all of them.
                case 6:
                    {
                        View rootView = ((LayoutInflater) p1).inflate(2131559529, null, false);
                        AppCompatTextView statusText = (AppCompatTextView) ViewFinder.find(2131364666, rootView);
                        if (statusText != null) {
                            AppCompatTextView actionText = (AppCompatTextView) ViewFinder.find(2131364671, rootView);
                            if (actionText != null) {
                                // The frame is typed as FrameLayout, so a different view class
                                // under this id fails the cast and leaves invoke through
                                // rethrowUnchecked.
                                FrameLayout frame = (FrameLayout) ViewFinder.find(2131365005, rootView);
                                if (frame != null) {
                                    AppCompatImageView iconImage = (AppCompatImageView) ViewFinder.find(2131366341, rootView);
                                    if (iconImage != null) {
                                        AppCompatTextView detailText = (AppCompatTextView) ViewFinder.find(2131366356, rootView);
                                        if (detailText != null) {
                                            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(2131366452, rootView);
                                            if (titleText != null) {
                                                // Every view found in kind 6 is kept, so the binding
                                                // has seven entries, including the
                                                // LinearLayoutCompat root.
                                                return new FrameRowBinding((LinearLayoutCompat) rootView, statusText, actionText, frame, iconImage, detailText, titleText);
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366452)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366356)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131366341)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131365005)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364671)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364666)));
                        }
                    }
                // Any kind outside 0 to 6 lands here, so an unexpected kind treats its argument as
                // a PhoneAccountHandle and fails the cast if it is not one.
                default:
                    {
                        // The cast comes first, so a wrong argument type fails even when no call
                        // is active.
                        PhoneAccountHandle it = (PhoneAccountHandle) p1;
                        int requestCode = CallActivity.requestCode;
                        // The shared current call is read once; with no call in progress the
                        // account is dropped and Unit is still returned.
                        Call activeCall = CallServiceHolder.call;
                        if (activeCall != null) {
                            // The false argument tells telecom not to store this account as the
                            // default for later calls.
                            activeCall.phoneAccountSelected(it, false);
                        }
                        // Unit signals completion to Kotlin callers of the function.
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. Its RuntimeException return type only lets this line
            // be written as a throw statement, so the method compiles without a return.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time. The original throwable, checked or
        // not, propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
