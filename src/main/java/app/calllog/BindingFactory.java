/*
 * Maps an integer selector to one of several callbacks behind a single Function1 entry point. Five
 * branches inflate a layout with no parent and gather its required child views into a binding
 * object. One branch clears a database table on a given connection, one starts a background sync
 * of a list, one tests a call's state, and two return without doing any work. The kind fixed at
 * construction is the only state: invoke reads it on every call and casts the input to whatever
 * that branch needs, and every throwable leaves through a helper that rethrows it.
 */
package app.calllog;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppMVVMActivity.SmsSync;
import app.helpers2.CallUtils;
import app.ui.binding.AvatarTextBinding;
import app.ui.binding.ListContainerBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.NativeListBinding;
import app.ui.binding.QuadTextBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.StatsBinding;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One class for several unrelated callbacks; kind selects which one runs.
public final class BindingFactory implements Function1 {
   public final int kind;

   /**
    * The kind is never reassigned after construction, so an instance always runs the same branch.
    * Every value outside 0 to 8 falls to the default call-state check rather than failing.
    */
   public BindingFactory(int kind) {
      this.kind = kind;
   }

   /**
    * The caller must pass the input type the branch expects: a LayoutInflater, a SQLiteConnection, an
    * ArrayList, a Call, or anything for kind 7. A wrong type fails with ClassCastException, which
    * is rethrown unchanged.
    */
   @Override
   public final Object invoke(Object input) {
      // The try covers the whole switch, so every exception passes through rethrow and callers
      // receive the original throwable. That includes the missing-view NullPointerExceptions built
      // in the binding branches.
      try {
         // Each case casts the input itself. A null input throws NullPointerException in the
         // binding and database branches as soon as it is dereferenced, while kinds 3 and 7 accept
         // null without touching it.
         switch (this.kind) {
            case 0: {
               // Inflating with a null parent and attachToRoot false returns the layout's own root
               // view, detached from any hierarchy, so the caller decides where it goes. That root
               // must be a ConstraintLayout or the cast at the binding constructor fails.
               View root = ((LayoutInflater) input).inflate(2131559571, null, false);
               // There is a single required child here, and a null lookup result is treated as
               // that view being absent from the layout.
               RecyclerView listView = (RecyclerView) ViewFinder.find(2131365936, root);
               if (listView == null) {
                  // The missing id is turned back into its resource name for the message, so a
                  // layout that lost this child fails when the binding is built, with a readable
                  // cause, rather than later on first use.
                  String resourceName = root.getResources().getResourceName(2131365936);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               // The binding keeps the root and its one child. Nothing is cached on this instance,
               // so each call inflates and binds a fresh tree.
               return new ListContainerBinding((ConstraintLayout) root, listView);
            }
            case 1: {
               LayoutInflater inflater = (LayoutInflater) input;
               View root = inflater.inflate(2131559121, null, false);
               // missingId is set to the id about to be looked up before every lookup, so the
               // first failing check leaves its own id here when the nested ifs fall through. For
               // example, if the first switch is found but 2131365977 is not, missingId is
               // 2131365977 at the throw below.
               int missingId = 2131365974;
               SwitchCompat firstSwitch = (SwitchCompat) ViewFinder.find(2131365974, root);
               if (firstSwitch != null) {
                  missingId = 2131365977;
                  SwitchCompat secondSwitch = (SwitchCompat) ViewFinder.find(2131365977, root);
                  if (secondSwitch != null) {
                     missingId = 2131366258;
                     // This child must exist but is not handed to the binding, and the same holds
                     // for 2131366396, 2131366397, 2131366442 and 2131366443. A layout without any
                     // of them still fails here.
                     if ((AppCompatTextView) ViewFinder.find(2131366258, root) != null) {
                        missingId = 2131366242;
                        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.find(2131366242, root);
                        if (firstText != null) {
                           missingId = 2131366396;
                           if ((AppCompatTextView) ViewFinder.find(2131366396, root) != null) {
                              missingId = 2131366397;
                              if ((AppCompatTextView) ViewFinder.find(2131366397, root) != null) {
                                 missingId = 2131366404;
                                 AppCompatTextView secondText = (AppCompatTextView) ViewFinder.find(2131366404, root);
                                 if (secondText != null) {
                                    missingId = 2131366442;
                                    if ((AppCompatTextView) ViewFinder.find(2131366442, root) != null) {
                                       missingId = 2131366443;
                                       if ((AppCompatTextView) ViewFinder.find(2131366443, root) != null) {
                                          missingId = 2131366493;
                                          View bottomView = ViewFinder.find(2131366493, root);
                                          if (bottomView != null) {
                                             // Reached only when all ten lookups succeed. The root
                                             // is cast to LinearLayoutCompat, and the last child
                                             // is kept as a plain View, so its type is not
                                             // constrained.
                                             return new SettingsBinding((LinearLayoutCompat) root, firstSwitch, secondSwitch, firstText, secondText, bottomView);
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

               // Any failed lookup in the chain falls through to this point with missingId naming
               // the first absent child. The id is resolved to its name through the inflated
               // root's resources.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
               // Deletes every row of serviceentity on the connection the caller supplies. The
               // prepared statement is owned by this branch and must be closed here. No
               // transaction is opened, so the delete runs in whatever transaction state the
               // connection already has.
               SQLiteStatement statement = ((SQLiteConnection) input).prepare("DELETE FROM serviceentity");

               try {
                  // A single step runs the DELETE to completion, because the statement produces no
                  // rows to iterate.
                  statement.step();
               } finally {
                  // Closing in finally releases the statement even when step throws. That
                  // throwable then reaches the outer catch and is rethrown unchanged.
                  statement.close();
               }

               // The number of rows removed is not reported; an empty table simply deletes nothing
               // and still returns Unit.
               return Unit.INSTANCE;
            }
            // Kind 3 ignores its input entirely and does nothing, so any value, including null, is
            // accepted.
            case 3:
               return Unit.INSTANCE;
            case 4: {
               LayoutInflater inflater = (LayoutInflater) input;
               // Kind 4 follows the same inflation rule as the other binding branches (no parent,
               // not attached), but here the root must be a LinearLayoutCompat.
               View root = inflater.inflate(2131559122, null, false);
               int missingId = 2131365783;
               // Three required children are checked in order, and the first null stops the chain
               // with its id left in missingId. The same ad view id is also required by kind 5's
               // layout.
               NativeOrBannerView adView = (NativeOrBannerView) ViewFinder.find(2131365783, root);
               if (adView != null) {
                  missingId = 2131365927;
                  RecyclerView listView = (RecyclerView) ViewFinder.find(2131365927, root);
                  if (listView != null) {
                     missingId = 2131366374;
                     AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(2131366374, root);
                     if (textView != null) {
                        return new NativeListBinding((LinearLayoutCompat) root, adView, listView, textView);
                     }
                  }
               }

               // For example, if the ad view and the list are found but 2131366374 is absent, the
               // message names 2131366374's resource.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
               LayoutInflater inflater = (LayoutInflater) input;
               // This is the largest layout, and its root must be a ConstraintLayout. It contains
               // two sub-layout roots, an avatar block and a stats block, whose children are
               // searched inside those roots rather than in the main root.
               View root = inflater.inflate(2131559141, null, false);
               // Three counters track failures: missingId for children of the main root, and
               // avatarMissingId and statsMissingId for children of the two sub-layout roots. Each
               // thrown message therefore resolves its id through the view tree that was searched.
               int missingId = 2131364541;
               // The labeled block gives main-root failures that occur after the avatar block a
               // single way out to the shared throw at the end. Without the two breaks they would
               // fall into the stats or avatar throws below and report the wrong counter.
               rootViews: {
                  AppBarLayout appBar = (AppBarLayout) ViewFinder.find(2131364541, root);
                  if (appBar != null) {
                     missingId = 2131364754;
                     // 2131364754, 2131364787 and 2131364808 must be present in the layout, but
                     // none of them is passed to the binding.
                     if ((ConstraintLayout) ViewFinder.find(2131364754, root) != null) {
                        missingId = 2131364764;
                        ConstraintLayout firstLayout = (ConstraintLayout) ViewFinder.find(2131364764, root);
                        if (firstLayout != null) {
                           missingId = 2131364787;
                           if ((CollapsingToolbarLayout) ViewFinder.find(2131364787, root) != null) {
                              missingId = 2131364808;
                              if ((CoordinatorLayout) ViewFinder.find(2131364808, root) != null) {
                                 missingId = 2131364849;
                                 ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.find(2131364849, root);
                                 if (secondLayout != null) {
                                    missingId = 2131365036;
                                    Group group = (Group) ViewFinder.find(2131365036, root);
                                    if (group != null) {
                                       missingId = 2131365317;
                                       AppCompatImageView firstImage = (AppCompatImageView) ViewFinder.find(2131365317, root);
                                       if (firstImage != null) {
                                          missingId = 2131365318;
                                          AppCompatImageView secondImage = (AppCompatImageView) ViewFinder.find(2131365318, root);
                                          if (secondImage != null) {
                                             missingId = 2131365372;
                                             AppCompatImageView thirdImage = (AppCompatImageView) ViewFinder.find(2131365372, root);
                                             if (thirdImage != null) {
                                                missingId = 2131365378;
                                                if ((AppCompatImageView) ViewFinder.find(2131365378, root) != null) {
                                                   missingId = 2131365430;
                                                   // The avatar root is searched in the main root and
                                                   // counts against missingId. If it is absent, the
                                                   // chain falls through to the main-root throw naming
                                                   // 2131365430.
                                                   View avatarRoot = ViewFinder.find(2131365430, root);
                                                   if (avatarRoot != null) {
                                                      // From here, lookups search inside avatarRoot, and a
                                                      // failure throws below using avatarMissingId rather
                                                      // than missingId.
                                                      int avatarMissingId = 2131365377;
                                                      ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.find(2131365377, avatarRoot);
                                                      if (avatarImage != null) {
                                                         avatarMissingId = 2131366360;
                                                         AppCompatTextView avatarText = (AppCompatTextView) ViewFinder.find(2131366360, avatarRoot);
                                                         if (avatarText != null) {
                                                            // The avatar binding is built as soon as both of its
                                                            // children exist, and its root must be a
                                                            // ConstraintLayout. It is created before the stats
                                                            // block is checked, so any later failure discards it
                                                            // along with the rest of the tree.
                                                            AvatarTextBinding avatarBinding = new AvatarTextBinding((ConstraintLayout) avatarRoot, avatarImage, avatarText);
                                                            missingId = 2131365431;
                                                            // Lookup switches back to the main root, so
                                                            // missingId was updated just before this search.
                                                            View statsRoot = ViewFinder.find(2131365431, root);
                                                            if (statsRoot == null) {
                                                               // A missing stats root leaves missingId at
                                                               // 2131365431 and jumps straight to the main-root
                                                               // throw, skipping the avatar throw that would
                                                               // otherwise name an avatar child.
                                                               break rootViews;
                                                            }

                                                            // Six stats children are searched inside statsRoot.
                                                            // 2131366433 must exist, but only five text views go
                                                            // into the stats binding.
                                                            int statsMissingId = 2131366263;
                                                            AppCompatTextView firstStat = (AppCompatTextView) ViewFinder.find(2131366263, statsRoot);
                                                            if (firstStat != null) {
                                                               statsMissingId = 2131366295;
                                                               AppCompatTextView secondStat = (AppCompatTextView) ViewFinder.find(2131366295, statsRoot);
                                                               if (secondStat != null) {
                                                                  statsMissingId = 2131366344;
                                                                  AppCompatTextView thirdStat = (AppCompatTextView) ViewFinder.find(2131366344, statsRoot);
                                                                  if (thirdStat != null) {
                                                                     statsMissingId = 2131366426;
                                                                     AppCompatTextView fourthStat = (AppCompatTextView) ViewFinder.find(2131366426, statsRoot);
                                                                     if (fourthStat != null) {
                                                                        statsMissingId = 2131366433;
                                                                        if ((AppCompatTextView) ViewFinder.find(2131366433, statsRoot) != null) {
                                                                           statsMissingId = 2131366457;
                                                                           AppCompatTextView fifthStat = (AppCompatTextView) ViewFinder.find(2131366457, statsRoot);
                                                                           if (fifthStat != null) {
                                                                              // The stats binding's root must be a
                                                                              // LinearLayoutCompat. Once it is built, every
                                                                              // remaining lookup goes back to the main root and
                                                                              // updates missingId.
                                                                              StatsBinding statsBinding = new StatsBinding((LinearLayoutCompat) statsRoot, firstStat, secondStat, thirdStat, fourthStat, fifthStat);
                                                                              // Thirty-one more main-root children follow in a
                                                                              // fixed order, each preceded by its missingId
                                                                              // update. Reordering them changes which missing view
                                                                              // a broken layout reports first, but not whether it
                                                                              // fails.
                                                                              missingId = 2131365481;
                                                                              LinearLayoutCompat firstContainer = (LinearLayoutCompat) ViewFinder.find(2131365481, root);
                                                                              if (firstContainer != null) {
                                                                                 missingId = 2131365783;
                                                                                 NativeOrBannerView adView = (NativeOrBannerView) ViewFinder.find(2131365783, root);
                                                                                 if (adView != null) {
                                                                                    missingId = 2131365873;
                                                                                    LinearLayoutCompat secondContainer = (LinearLayoutCompat) ViewFinder.find(2131365873, root);
                                                                                    if (secondContainer != null) {
                                                                                       missingId = 2131365962;
                                                                                       SwitchCompat firstSwitch = (SwitchCompat) ViewFinder.find(2131365962, root);
                                                                                       if (firstSwitch != null) {
                                                                                          missingId = 2131365966;
                                                                                          SwitchCompat secondSwitch = (SwitchCompat) ViewFinder.find(2131365966, root);
                                                                                          if (secondSwitch != null) {
                                                                                             missingId = 2131365971;
                                                                                             SwitchCompat thirdSwitch = (SwitchCompat) ViewFinder.find(2131365971, root);
                                                                                             if (thirdSwitch != null) {
                                                                                                missingId = 2131366257;
                                                                                                // In this run, 2131366257, 2131366278, 2131366311,
                                                                                                // 2131366312, 2131366321 and 2131366361 are required
                                                                                                // to exist but are not passed to the binding.
                                                                                                if ((AppCompatImageView) ViewFinder.find(2131366257, root) != null) {
                                                                                                   missingId = 2131366278;
                                                                                                   if ((AppCompatTextView) ViewFinder.find(2131366278, root) != null) {
                                                                                                      missingId = 2131366292;
                                                                                                      AppCompatTextView firstText = (AppCompatTextView) ViewFinder.find(2131366292, root);
                                                                                                      if (firstText != null) {
                                                                                                         missingId = 2131366311;
                                                                                                         if ((AppCompatTextView) ViewFinder.find(2131366311, root) != null) {
                                                                                                            missingId = 2131366312;
                                                                                                            if ((AppCompatTextView) ViewFinder.find(2131366312, root) != null) {
                                                                                                               missingId = 2131366315;
                                                                                                               AppCompatTextView secondText = (AppCompatTextView) ViewFinder.find(2131366315, root);
                                                                                                               if (secondText != null) {
                                                                                                                  missingId = 2131366321;
                                                                                                                  if ((AppCompatTextView) ViewFinder.find(2131366321, root) != null) {
                                                                                                                     missingId = 2131366353;
                                                                                                                     AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.find(2131366353, root);
                                                                                                                     if (thirdText != null) {
                                                                                                                        missingId = 2131366357;
                                                                                                                        AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.find(2131366357, root);
                                                                                                                        if (fourthText != null) {
                                                                                                                           missingId = 2131366359;
                                                                                                                           AppCompatTextView fifthText = (AppCompatTextView) ViewFinder.find(2131366359, root);
                                                                                                                           if (fifthText != null) {
                                                                                                                              missingId = 2131366361;
                                                                                                                              if ((AppCompatTextView) ViewFinder.find(2131366361, root) != null) {
                                                                                                                                 missingId = 2131366362;
                                                                                                                                 AppCompatTextView sixthText = (AppCompatTextView) ViewFinder.find(2131366362, root);
                                                                                                                                 if (sixthText != null) {
                                                                                                                                    missingId = 2131366363;
                                                                                                                                    AppCompatTextView seventhText = (AppCompatTextView) ViewFinder.find(2131366363, root);
                                                                                                                                    if (seventhText != null) {
                                                                                                                                       missingId = 2131366364;
                                                                                                                                       AppCompatTextView eighthText = (AppCompatTextView) ViewFinder.find(2131366364, root);
                                                                                                                                       if (eighthText != null) {
                                                                                                                                          missingId = 2131366365;
                                                                                                                                          AppCompatTextView ninthText = (AppCompatTextView) ViewFinder.find(2131366365, root);
                                                                                                                                          if (ninthText != null) {
                                                                                                                                             missingId = 2131366366;
                                                                                                                                             AppCompatTextView tenthText = (AppCompatTextView) ViewFinder.find(2131366366, root);
                                                                                                                                             if (tenthText != null) {
                                                                                                                                                missingId = 2131366395;
                                                                                                                                                AppCompatTextView eleventhText = (AppCompatTextView) ViewFinder.find(2131366395, root);
                                                                                                                                                if (eleventhText != null) {
                                                                                                                                                   missingId = 2131366400;
                                                                                                                                                   AppCompatTextView twelfthText = (AppCompatTextView) ViewFinder.find(2131366400, root);
                                                                                                                                                   if (twelfthText != null) {
                                                                                                                                                      missingId = 2131366402;
                                                                                                                                                      AppCompatTextView thirteenthText = (AppCompatTextView) ViewFinder.find(2131366402, root);
                                                                                                                                                      if (thirteenthText != null) {
                                                                                                                                                         missingId = 2131366408;
                                                                                                                                                         AppCompatTextView fourteenthText = (AppCompatTextView) ViewFinder.find(2131366408, root);
                                                                                                                                                         if (fourteenthText != null) {
                                                                                                                                                            missingId = 2131366450;
                                                                                                                                                            AppCompatTextView fifteenthText = (AppCompatTextView) ViewFinder.find(2131366450, root);
                                                                                                                                                            if (fifteenthText != null) {
                                                                                                                                                               missingId = 2131366452;
                                                                                                                                                               AppCompatTextView sixteenthText = (AppCompatTextView) ViewFinder.find(2131366452, root);
                                                                                                                                                               if (sixteenthText != null) {
                                                                                                                                                                  missingId = 2131366463;
                                                                                                                                                                  AppCompatTextView seventeenthText = (AppCompatTextView) ViewFinder.find(2131366463, root);
                                                                                                                                                                  if (seventeenthText != null) {
                                                                                                                                                                     missingId = 2131366467;
                                                                                                                                                                     AppCompatTextView eighteenthText = (AppCompatTextView) ViewFinder.find(2131366467, root);
                                                                                                                                                                     if (eighteenthText != null) {
                                                                                                                                                                        // The last required child is kept as a plain View,
                                                                                                                                                                        // so its type is not constrained. The same id is
                                                                                                                                                                        // also required by kind 1's layout.
                                                                                                                                                                        missingId = 2131366493;
                                                                                                                                                                        View bottomView = ViewFinder.find(2131366493, root);
                                                                                                                                                                        if (bottomView != null) {
                                                                                                                                                                           // Built only after every lookup in the main root,
                                                                                                                                                                           // the avatar block and the stats block has
                                                                                                                                                                           // succeeded. The constructor receives thirty-five
                                                                                                                                                                           // values, including the two sub-bindings.
                                                                                                                                                                           return new MainScreenBinding(
                                                                                                                                                                              (ConstraintLayout) root,
                                                                                                                                                                              appBar,
                                                                                                                                                                              firstLayout,
                                                                                                                                                                              secondLayout,
                                                                                                                                                                              group,
                                                                                                                                                                              firstImage,
                                                                                                                                                                              secondImage,
                                                                                                                                                                              thirdImage,
                                                                                                                                                                              avatarBinding,
                                                                                                                                                                              statsBinding,
                                                                                                                                                                              firstContainer,
                                                                                                                                                                              adView,
                                                                                                                                                                              secondContainer,
                                                                                                                                                                              firstSwitch,
                                                                                                                                                                              secondSwitch,
                                                                                                                                                                              thirdSwitch,
                                                                                                                                                                              firstText,
                                                                                                                                                                              secondText,
                                                                                                                                                                              thirdText,
                                                                                                                                                                              fourthText,
                                                                                                                                                                              fifthText,
                                                                                                                                                                              sixthText,
                                                                                                                                                                              seventhText,
                                                                                                                                                                              eighthText,
                                                                                                                                                                              ninthText,
                                                                                                                                                                              tenthText,
                                                                                                                                                                              eleventhText,
                                                                                                                                                                              twelfthText,
                                                                                                                                                                              thirteenthText,
                                                                                                                                                                              fourteenthText,
                                                                                                                                                                              fifteenthText,
                                                                                                                                                                              sixteenthText,
                                                                                                                                                                              seventeenthText,
                                                                                                                                                                              eighteenthText,
                                                                                                                                                                              bottomView
                                                                                                                                                                           );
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

                                                                              // Reached when any main-root lookup after the stats
                                                                              // binding fails; breaking out skips the stats and
                                                                              // avatar throws. For example, if 2131366400 is
                                                                              // absent, missingId is 2131366400 here and the final
                                                                              // throw names it.
                                                                              break rootViews;
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }

                                                            // Only a missing child inside the stats block
                                                            // reaches this throw, with its name resolved through
                                                            // statsRoot.
                                                            String resourceName = statsRoot.getResources().getResourceName(statsMissingId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                         }
                                                      }

                                                      // Only a missing avatar child reaches this throw.
                                                      // The stats path never falls through to it, because
                                                      // that path returns, throws above or breaks out.
                                                      String resourceName = avatarRoot.getResources().getResourceName(avatarMissingId);
                                                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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

               // This is the shared exit for absent main-root children. It is reached by plain
               // fall-through before the avatar block and by the two breaks after it.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 6: {
               // The list is passed on as given. A wrong input type fails at this cast, before
               // anything is launched.
               ArrayList list = (ArrayList) input;
               MyApp app = MyApp.getInstance();
               // The sync runs as a coroutine in the application's scope on the IO dispatcher. The
               // Job that launch returns is discarded, so the caller cannot wait for or cancel the
               // sync through this callback.
               BuildersKt.launch(app.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SmsSync(list, null));
               // Unit is returned as soon as the coroutine has been launched, without waiting for
               // the sync to finish.
               return Unit.INSTANCE;
            }
            // Kind 7 is an identity function: the input, null included, is returned unchanged.
            case 7:
               return input;
            case 8: {
               // The root must be a FrameLayout holding four required text views. The fourth id,
               // 2131366452, is also required in kind 5's layout.
               View root = ((LayoutInflater) input).inflate(2131559534, null, false);
               int missingId = 2131364666;
               AppCompatTextView firstText = (AppCompatTextView) ViewFinder.find(2131364666, root);
               if (firstText != null) {
                  missingId = 2131364671;
                  AppCompatTextView secondText = (AppCompatTextView) ViewFinder.find(2131364671, root);
                  if (secondText != null) {
                     missingId = 2131366356;
                     AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.find(2131366356, root);
                     if (thirdText != null) {
                        missingId = 2131366452;
                        AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.find(2131366452, root);
                        if (fourthText != null) {
                           return new QuadTextBinding((FrameLayout) root, firstText, secondText, thirdText, fourthText);
                        }
                     }
                  }
               }

               // For example, if the first two texts are found and 2131366356 is missing,
               // missingId is 2131366356 when the chain falls through to here.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Every kind other than 0 to 8 lands here, negative values included, and the input
            // must be a Call.
            default:
               // The result is a boxed Boolean, true only when the state CallUtils reports equals
               // 7.
               return CallUtils.getCallState((Call) input) == 7;
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this statement never completes normally. Writing it as a
         // throw tells the compiler that the catch cannot fall off the end of invoke.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked because T is erased, so nothing is tested at run time and the
      // throwable keeps its own type and stack trace. The RuntimeException return type only lets
      // callers write throw rethrow(...).
      throw (T) thrown;
   }
}
