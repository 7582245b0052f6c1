/*
 * Turns a fixed integer kind into one of six jobs behind a single Kotlin Function1 entry point.
 * Kinds 0, 1, 3 and 4, and any value outside 0 to 4, inflate a layout with the given
 * LayoutInflater and gather its child views into a binding object. Kind 2 reads the whole
 * call_histories table into a list of CallHistory objects. The kind is set once in the
 * constructor, so an instance does the same job on every invoke, and the caller must pass the
 * argument type that job needs. In the layout jobs, a missing child stops the work with a
 * NullPointerException that names it, and every failure reaches the caller as thrown.
 */
package app.dispatch;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.function.block.widget.BlockLevelBtnView;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;
import com.airbnb.lottie.LottieAnimationView;

import app.db.model.CallHistory;
import app.db.util.CursorUtil;
import app.ui.binding.AnimatedItemBinding;
import app.ui.binding.AvatarSearchTabsBinding;
import app.ui.binding.BlockSettingsBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.HideMockBinding;
import app.ui.binding.StatsPanelBinding;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.SwitchSettingsBinding;
import app.viewbinding.ViewFinder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Depending on kind, inflates one of several view bindings or loads all call history rows.
public final class BindingFactory2 implements Function1 {
   /**
    * Chooses the branch of invoke. Values 0 to 4 each have their own case, and any other value,
    * including negative ones, runs the default layout branch. The field is final, so one instance
    * cannot switch jobs between calls.
    */
   public final int kind;

   /**
    * Takes any int without a range check. An unknown kind only becomes visible at invoke time,
    * when it falls through to the default branch rather than failing.
    */
   public BindingFactory2(int kind) {
      this.kind = kind;
   }

   /**
    * The runtime type of input depends on kind. Kind 2 expects a SQLiteConnection and every other kind
    * expects a LayoutInflater. Passing the wrong type fails with a ClassCastException, which the
    * catch below rethrows unchanged.
    */
   @Override
   public final Object invoke(Object input) {
      // Wraps the whole switch so that any Throwable, including a ClassCastException from a wrong
      // input type or a NullPointerException from a missing view, leaves through sneakyThrow as
      // the same object rather than wrapped in another exception.
      try {
         // Shared between case 1 and case 3. In case 3 it holds two different views one after the
         // other, so what it refers to depends on how far that branch has got.
         View view;
         // Holds the package-qualified resource name used in every missing-view message. It is
         // filled only on the way to a throw.
         String resourceName;
         // Each case either returns a finished result or throws, so no case falls through into the
         // next despite the lack of break statements.
         switch (this.kind) {
            case 0:
               // Inflates with a null parent and attachToRoot false, so the new tree is detached
               // and its root's layout_ attributes are not applied until a caller adds it to a
               // parent. The root is later cast to ConstraintLayout, so the layout's root element
               // must be that type.
               View tabsRoot = ((LayoutInflater)input).inflate(2131559565, null, false);
               // The parameter input is reused as a scratch slot for each lookup result. After
               // this line the original LayoutInflater is no longer reachable through it, so any
               // code added later that needs the inflater must capture it first.
               input = ViewFinder.find(2131364773, tabsRoot);
               // Each nested if guards one required child. Lookups run in a fixed order, and the
               // first null ends the branch at its matching throw after the closing brace, so
               // later ids are never searched once an earlier one fails.
               if (input != null) {
                  AvatarSearchBarView avatarSearchBar = (AvatarSearchBarView)input;
                  input = ViewFinder.find(2131364775, tabsRoot);
                  if (input != null) {
                     ConstraintLayout searchBarLayout = (ConstraintLayout)input;
                     input = ViewFinder.find(2131365317, tabsRoot);
                     if (input != null) {
                        AppCompatImageView firstImage = (AppCompatImageView)input;
                        input = ViewFinder.find(2131365321, tabsRoot);
                        if (input != null) {
                           AppCompatImageView secondImage = (AppCompatImageView)input;
                           input = ViewFinder.find(2131365349, tabsRoot);
                           if (input != null) {
                              AppCompatImageView thirdImage = (AppCompatImageView)input;
                              input = ViewFinder.find(2131365404, tabsRoot);
                              if (input != null) {
                                 AppCompatImageView fourthImage = (AppCompatImageView)input;
                                 input = ViewFinder.find(2131366020, tabsRoot);
                                 if (input != null) {
                                    MyTabLayout2 tabLayout = (MyTabLayout2)input;
                                    input = ViewFinder.find(2131366021, tabsRoot);
                                    if (input != null) {
                                       ViewPager2 viewPager = (ViewPager2)input;
                                       input = ViewFinder.find(2131366452, tabsRoot);
                                       if (input != null) {
                                          AppCompatTextView titleText = (AppCompatTextView)input;
                                          View bottomView = ViewFinder.find(2131366493, tabsRoot);
                                          if (bottomView != null) {
                                             // Reached only after all ten child lookups succeeded.
                                             // The tree root becomes the binding's root and the
                                             // children follow in lookup order. Changing the order
                                             // of these arguments must match AvatarSearchBarView's
                                             // binding constructor, since several arguments share
                                             // the same type and a swap would still compile.
                                             AvatarSearchTabsBinding tabsBinding = new AvatarSearchTabsBinding((ConstraintLayout)tabsRoot, avatarSearchBar, searchBarLayout, firstImage, secondImage, thirdImage, fourthImage, tabLayout, viewPager, titleText, bottomView);
                                             return tabsBinding;
                                          }
                                          // Resolves the numeric id back to its name for the
                                          // message. For example, a missing bottom view produces
                                          // "Missing required view with ID: " followed by the
                                          // package, type and entry name of that id.
                                          // getResourceName is an Android API and can itself throw
                                          // Resources.NotFoundException if the id is unknown.
                                          resourceName = tabsRoot.getResources().getResourceName(2131366493);
                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                       }

                                       resourceName = tabsRoot.getResources().getResourceName(2131366452);
                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }

                                    resourceName = tabsRoot.getResources().getResourceName(2131366021);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                 }

                                 resourceName = tabsRoot.getResources().getResourceName(2131366020);
                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                              }

                              resourceName = tabsRoot.getResources().getResourceName(2131365404);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }

                           resourceName = tabsRoot.getResources().getResourceName(2131365349);
                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        resourceName = tabsRoot.getResources().getResourceName(2131365321);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }

                     resourceName = tabsRoot.getResources().getResourceName(2131365317);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }

                  resourceName = tabsRoot.getResources().getResourceName(2131364775);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               // The outermost failure path, taken when the first child is missing. The whole nest
               // unwinds from the innermost success outward, so the order of these throws is the
               // reverse of the lookup order.
               resourceName = tabsRoot.getResources().getResourceName(2131364773);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Builds a four-part binding from a layout whose root is cast to LinearLayoutCompat,
            // so that layout's root must be that type.
            case 1:
               // Same detached inflation as case 0. The result is kept in the shared view local
               // rather than a case-specific one.
               view = ((LayoutInflater)input).inflate(2131559547, null, false);
               input = ViewFinder.find(2131364671, view);
               if (input != null) {
                  AppCompatTextView labelText = (AppCompatTextView)input;
                  input = ViewFinder.find(2131365403, view);
                  if (input != null) {
                     AppCompatImageView iconImage = (AppCompatImageView)input;
                     input = ViewFinder.find(2131365425, view);
                     if (input != null) {
                        LottieAnimationView animationView = (LottieAnimationView)input;
                        // This id must be present for the binding to be built, and its absence
                        // throws like any other lookup. The found view is not among the
                        // constructor arguments below.
                        input = ViewFinder.find(2131366452, view);
                        if (input != null) {
                           // Only three children plus the root go into the binding, in the order
                           // label, icon, animation.
                           AnimatedItemBinding itemBinding = new AnimatedItemBinding((LinearLayoutCompat)view, labelText, iconImage, animationView);
                           return itemBinding;
                        }

                        resourceName = view.getResources().getResourceName(2131366452);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }

                     resourceName = view.getResources().getResourceName(2131365425);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }

                  resourceName = view.getResources().getResourceName(2131365403);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               // Taken when the very first child of this layout is missing, before any other
               // lookup in this case has run.
               resourceName = view.getResources().getResourceName(2131364671);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // The only non-layout job. The input must be an androidx.sqlite SQLiteConnection, and
            // the connection stays open and owned by the caller, since only the statement is
            // closed below.
            case 2:
               // Orders rows by startTS descending, so the newest call comes first in the returned
               // list. Rows with equal startTS keep whatever relative order the database yields.
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT * FROM call_histories ORDER BY startTS DESC");

               ArrayList histories;
               int idIndex;
               int phoneNumberIndex;
               int nameIndex;
               int photoUriIndex;
               int startTsIndex;
               int durationIndex;
               int typeIndex;
               int simIdIndex;
               int specificNumberIndex;
               int specificTypeIndex;
               int isUnknownNumberIndex;
               // Everything that reads from the statement sits inside this try so that the finally
               // block closes it whether the loop completes, a column lookup fails or a row read
               // throws.
               try {
                  // Columns are found by name rather than position, so a table whose columns are
                  // in a different order or have extra columns still maps correctly, as long as
                  // each named column resolves through CursorUtil.
                  idIndex = CursorUtil.getColumnIndex(statement, "id");
                  phoneNumberIndex = CursorUtil.getColumnIndex(statement, "phoneNumber");
                  nameIndex = CursorUtil.getColumnIndex(statement, "name");
                  photoUriIndex = CursorUtil.getColumnIndex(statement, "photoUri");
                  startTsIndex = CursorUtil.getColumnIndex(statement, "startTS");
                  durationIndex = CursorUtil.getColumnIndex(statement, "duration");
                  typeIndex = CursorUtil.getColumnIndex(statement, "type");
                  simIdIndex = CursorUtil.getColumnIndex(statement, "simID");
                  specificNumberIndex = CursorUtil.getColumnIndex(statement, "specificNumber");
                  specificTypeIndex = CursorUtil.getColumnIndex(statement, "specificType");
                  isUnknownNumberIndex = CursorUtil.getColumnIndex(statement, "isUnknownNumber");
                  // Declared inside the try, unlike the other indices, which only changes its
                  // scope. It is read in the loop just like the rest.
                  int isContactIndex = CursorUtil.getColumnIndex(statement, "isContact");
                  // Created before the first step, so an empty table yields an empty list rather
                  // than null.
                  histories = new ArrayList();

                  // step advances to the next result row and returns false after the last one, so
                  // the loop body runs exactly once per row in the ORDER BY sequence.
                  while(statement.step()) {
                     Integer id;
                     // id is the one column read with a null check, producing a null Integer for a
                     // NULL value. The other integer columns are read directly with getLong.
                     if (statement.isNull(idIndex)) {
                        id = null;
                     } else {
                        // The long is narrowed to int by keeping its low 32 bits. For example, a
                        // stored 3000000000 becomes -1294967296, and 4294967297 becomes 1.
                        id = (int)statement.getLong(idIndex);
                     }

                     // Text columns are passed through as returned by getText. No trimming or null
                     // substitution happens here, so CallHistory receives them as stored.
                     String phoneNumber = statement.getText(phoneNumberIndex);
                     String name = statement.getText(nameIndex);
                     String photoUri = statement.getText(photoUriIndex);
                     // startTs is the only numeric field kept as a full long, so its value is not
                     // narrowed.
                     long startTs = statement.getLong(startTsIndex);
                     // duration, type and simId are narrowed to int the same way as id. For
                     // example, a duration of 4294967306 stored in the column becomes 10.
                     int duration = (int)statement.getLong(durationIndex);
                     int type = (int)statement.getLong(typeIndex);
                     int simId = (int)statement.getLong(simIdIndex);
                     String specificNumber = statement.getText(specificNumberIndex);
                     String specificType = statement.getText(specificTypeIndex);
                     boolean isUnknownNumber;
                     // Any nonzero int counts as true, so 1, 2 and -1 all give true. The narrowing
                     // happens before the comparison, so a stored 4294967296 becomes 0 and gives
                     // false.
                     if ((int)statement.getLong(isUnknownNumberIndex) != 0) {
                        isUnknownNumber = true;
                     } else {
                        isUnknownNumber = false;
                     }

                     boolean isContact;
                     // Same rule as the previous flag: the value is narrowed to int, then nonzero
                     // means true.
                     if ((int)statement.getLong(isContactIndex) != 0) {
                        isContact = true;
                     } else {
                        isContact = false;
                     }

                     // Argument order follows CallHistory's constructor. Several neighbours share
                     // a type, for example three ints and two Strings in a row, so reordering them
                     // would compile and silently mix the fields.
                     CallHistory history = new CallHistory(id, phoneNumber, name, photoUri, startTs, duration, type, simId, specificNumber, specificType, isUnknownNumber, isContact);
                     histories.add(history);
                  }
               } finally {
                  // Runs on both normal exit and exceptions. On the exception path, the original
                  // exception continues outward to the catch and sneakyThrow once the close
                  // finishes.
                  statement.close();
               }

               // Returned as a raw ArrayList. Callers see the rows newest first and receive a new
               // list on every invoke.
               return histories;
            // The largest branch. It builds a BlockSettingsBinding from forty-four child lookups
            // and, along the way, builds two nested bindings from included sub-layouts.
            case 3:
               // Inflated detached like the other layout branches. Its root is later cast to
               // FixNestedScrollView, so that must be the layout's root type.
               View blockRoot = ((LayoutInflater)input).inflate(2131559562, null, false);
               input = ViewFinder.find(2131364584, blockRoot);
               if (input != null) {
                  BlockLevelBtnView firstLevelButton = (BlockLevelBtnView)input;
                  input = ViewFinder.find(2131364585, blockRoot);
                  if (input != null) {
                     BlockLevelBtnView secondLevelButton = (BlockLevelBtnView)input;
                     input = ViewFinder.find(2131364586, blockRoot);
                     if (input != null) {
                        BlockLevelBtnView thirdLevelButton = (BlockLevelBtnView)input;
                        // This lookup and the next must succeed for the branch to continue, but
                        // neither found view becomes a constructor argument.
                        input = ViewFinder.find(2131364767, blockRoot);
                        if (input != null) {
                           input = ViewFinder.find(2131364845, blockRoot);
                           if (input != null) {
                              input = ViewFinder.find(2131364846, blockRoot);
                              if (input != null) {
                                 // Held as a plain View, so any view type at this id is accepted
                                 // without a cast failure.
                                 View separator = (View)input;
                                 input = ViewFinder.find(2131364847, blockRoot);
                                 if (input != null) {
                                    ConstraintLayout firstLayout = (ConstraintLayout)input;
                                    input = ViewFinder.find(2131364849, blockRoot);
                                    if (input != null) {
                                       ConstraintLayout secondLayout = (ConstraintLayout)input;
                                       input = ViewFinder.find(2131365322, blockRoot);
                                       if (input != null) {
                                          AppCompatImageView icon1 = (AppCompatImageView)input;
                                          input = ViewFinder.find(2131365323, blockRoot);
                                          if (input != null) {
                                             AppCompatImageView icon2 = (AppCompatImageView)input;
                                             input = ViewFinder.find(2131365325, blockRoot);
                                             if (input != null) {
                                                AppCompatImageView icon3 = (AppCompatImageView)input;
                                                input = ViewFinder.find(2131365326, blockRoot);
                                                if (input != null) {
                                                   AppCompatImageView icon4 = (AppCompatImageView)input;
                                                   input = ViewFinder.find(2131365327, blockRoot);
                                                   if (input != null) {
                                                      AppCompatImageView icon5 = (AppCompatImageView)input;
                                                      input = ViewFinder.find(2131365328, blockRoot);
                                                      if (input != null) {
                                                         AppCompatImageView icon6 = (AppCompatImageView)input;
                                                         input = ViewFinder.find(2131365329, blockRoot);
                                                         if (input != null) {
                                                            AppCompatImageView icon7 = (AppCompatImageView)input;
                                                            input = ViewFinder.find(2131365330, blockRoot);
                                                            if (input != null) {
                                                               AppCompatImageView icon8 = (AppCompatImageView)input;
                                                               input = ViewFinder.find(2131365331, blockRoot);
                                                               if (input != null) {
                                                                  AppCompatImageView icon9 = (AppCompatImageView)input;
                                                                  input = ViewFinder.find(2131365332, blockRoot);
                                                                  if (input != null) {
                                                                     AppCompatImageView icon10 = (AppCompatImageView)input;
                                                                     input = ViewFinder.find(2131365412, blockRoot);
                                                                     if (input != null) {
                                                                        AppCompatImageView icon11 = (AppCompatImageView)input;
                                                                        input = ViewFinder.find(2131365448, blockRoot);
                                                                        if (input != null) {
                                                                           ConstraintLayout thirdLayout = (ConstraintLayout)input;
                                                                           input = ViewFinder.find(2131365453, blockRoot);
                                                                           if (input != null) {
                                                                              LinearLayoutCompat linearLayout = (LinearLayoutCompat)input;
                                                                              // Marks where the lookups step into a nested layout.
                                                                              // The view found at 2131365454 becomes the root of a
                                                                              // SwitchSettingsBinding.
                                                                              input = ViewFinder.find(2131365454, blockRoot);
                                                                              if (input != null) {
                                                                                 // From here until the reassignment near the end of
                                                                                 // this branch, view refers to the nested settings
                                                                                 // root. The error paths for the next four lookups
                                                                                 // read resources through it.
                                                                                 view = (View)input;
                                                                                 // This search and the next three start at the nested
                                                                                 // root rather than at blockRoot, so they resolve
                                                                                 // children inside that included layout only.
                                                                                 input = ViewFinder.find(2131365489, (View)input);
                                                                                 if (input != null) {
                                                                                    LinearLayoutCompat settingsLayout = (LinearLayoutCompat)input;
                                                                                    // Uses view, which still holds the nested root, so
                                                                                    // this switch is searched inside the included
                                                                                    // layout.
                                                                                    input = ViewFinder.find(2131365969, view);
                                                                                    if (input != null) {
                                                                                       SwitchCompat firstSettingSwitch = (SwitchCompat)input;
                                                                                       input = ViewFinder.find(2131365973, view);
                                                                                       if (input != null) {
                                                                                          SwitchCompat secondSettingSwitch = (SwitchCompat)input;
                                                                                          // Searched within the nested root here. The same id
                                                                                          // is searched again later from blockRoot, and both
                                                                                          // searches must succeed for the branch to finish.
                                                                                          input = ViewFinder.find(2131366268, view);
                                                                                          if (input != null) {
                                                                                             AppCompatTextView settingsText = (AppCompatTextView)input;
                                                                                             // The nested root is cast to ConstraintLayout, so
                                                                                             // the included layout's root must be that type,
                                                                                             // otherwise a ClassCastException leaves through the
                                                                                             // catch.
                                                                                             SwitchSettingsBinding switchSettings = new SwitchSettingsBinding((ConstraintLayout)view, settingsLayout, firstSettingSwitch, secondSettingSwitch, settingsText);
                                                                                             // Back to searching from blockRoot for the second
                                                                                             // included layout.
                                                                                             input = ViewFinder.find(2131365455, blockRoot);
                                                                                             if (input != null) {
                                                                                                View switchRowView = (View)input;
                                                                                                // Searches inside the view just found, so the switch
                                                                                                // must live within that included row, not elsewhere
                                                                                                // in the tree.
                                                                                                input = ViewFinder.find(2131365961, (View)input);
                                                                                                if (input != null) {
                                                                                                   SwitchCompat rowSwitch = (SwitchCompat)input;
                                                                                                   // Second nested binding. Its root is cast to
                                                                                                   // ConstraintLayout and it holds a single switch.
                                                                                                   SwitchRowBinding switchRow = new SwitchRowBinding((ConstraintLayout)switchRowView, rowSwitch);
                                                                                                   input = ViewFinder.find(2131365495, blockRoot);
                                                                                                   if (input != null) {
                                                                                                      LinearLayoutCompat optionsLayout = (LinearLayoutCompat)input;
                                                                                                      input = ViewFinder.find(2131365960, blockRoot);
                                                                                                      if (input != null) {
                                                                                                         SwitchCompat optionSwitch = (SwitchCompat)input;
                                                                                                         // The cast happens before the remaining lookups, so
                                                                                                         // a root of the wrong type fails here even if every
                                                                                                         // later child exists.
                                                                                                         FixNestedScrollView scrollView = (FixNestedScrollView)blockRoot;
                                                                                                         input = ViewFinder.find(2131366261, blockRoot);
                                                                                                         if (input != null) {
                                                                                                            AppCompatTextView text1 = (AppCompatTextView)input;
                                                                                                            input = ViewFinder.find(2131366265, blockRoot);
                                                                                                            if (input != null) {
                                                                                                               AppCompatTextView text2 = (AppCompatTextView)input;
                                                                                                               input = ViewFinder.find(2131366266, blockRoot);
                                                                                                               // Required to exist but not passed to the binding,
                                                                                                               // as with the other unassigned checks in this
                                                                                                               // branch.
                                                                                                               if (input != null) {
                                                                                                                  input = ViewFinder.find(2131366267, blockRoot);
                                                                                                                  if (input != null) {
                                                                                                                     AppCompatTextView text3 = (AppCompatTextView)input;
                                                                                                                     // Searched from blockRoot this time, where the
                                                                                                                     // earlier lookup of the same id started from the
                                                                                                                     // nested root. The found view is not stored.
                                                                                                                     input = ViewFinder.find(2131366268, blockRoot);
                                                                                                                     if (input != null) {
                                                                                                                        input = ViewFinder.find(2131366269, blockRoot);
                                                                                                                        if (input != null) {
                                                                                                                           AppCompatTextView text4 = (AppCompatTextView)input;
                                                                                                                           input = ViewFinder.find(2131366270, blockRoot);
                                                                                                                           if (input != null) {
                                                                                                                              AppCompatTextView text5 = (AppCompatTextView)input;
                                                                                                                              input = ViewFinder.find(2131366306, blockRoot);
                                                                                                                              if (input != null) {
                                                                                                                                 AppCompatTextView text6 = (AppCompatTextView)input;
                                                                                                                                 input = ViewFinder.find(2131366346, blockRoot);
                                                                                                                                 // This id and the next must both be present, and
                                                                                                                                 // neither found view is among the constructor
                                                                                                                                 // arguments.
                                                                                                                                 if (input != null) {
                                                                                                                                    input = ViewFinder.find(2131366347, blockRoot);
                                                                                                                                    if (input != null) {
                                                                                                                                       input = ViewFinder.find(2131366460, blockRoot);
                                                                                                                                       if (input != null) {
                                                                                                                                          AppCompatTextView text7 = (AppCompatTextView)input;
                                                                                                                                          input = ViewFinder.find(2131366461, blockRoot);
                                                                                                                                          if (input != null) {
                                                                                                                                             AppCompatTextView text8 = (AppCompatTextView)input;
                                                                                                                                             input = ViewFinder.find(2131366462, blockRoot);
                                                                                                                                             if (input != null) {
                                                                                                                                                AppCompatTextView text9 = (AppCompatTextView)input;
                                                                                                                                                // Reassigns view. From here on it holds the view at
                                                                                                                                                // 2131366493 and no longer the nested settings root,
                                                                                                                                                // which has already been captured inside
                                                                                                                                                // switchSettings.
                                                                                                                                                view = ViewFinder.find(2131366493, blockRoot);
                                                                                                                                                if (view != null) {
                                                                                                                                                   // Forty-four lookups feed this call, though only the
                                                                                                                                                   // stored ones and the two nested bindings appear as
                                                                                                                                                   // arguments. scrollView fills two parameters, both
                                                                                                                                                   // as the root and as a later field, so both refer to
                                                                                                                                                   // the same object.
                                                                                                                                                   BlockSettingsBinding blockSettings = new BlockSettingsBinding(scrollView, firstLevelButton, secondLevelButton, thirdLevelButton, separator, firstLayout, secondLayout, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, thirdLayout, linearLayout, switchSettings, switchRow, optionsLayout, optionSwitch, scrollView, text1, text2, text3, text4, text5, text6, text7, text8, text9, view);
                                                                                                                                                   return blockSettings;
                                                                                                                                                }

                                                                                                                                                // Message resources come from blockRoot. Any view in
                                                                                                                                                // the same tree shares the same Resources, so the
                                                                                                                                                // resolved name does not depend on which view
                                                                                                                                                // supplies them.
                                                                                                                                                resourceName = blockRoot.getResources().getResourceName(2131366493);
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                             }

                                                                                                                                             resourceName = blockRoot.getResources().getResourceName(2131366462);
                                                                                                                                             throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                          }

                                                                                                                                          resourceName = blockRoot.getResources().getResourceName(2131366461);
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                       }

                                                                                                                                       resourceName = blockRoot.getResources().getResourceName(2131366460);
                                                                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                    }

                                                                                                                                    resourceName = blockRoot.getResources().getResourceName(2131366347);
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                 }

                                                                                                                                 resourceName = blockRoot.getResources().getResourceName(2131366346);
                                                                                                                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                              }

                                                                                                                              resourceName = blockRoot.getResources().getResourceName(2131366306);
                                                                                                                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                           }

                                                                                                                           resourceName = blockRoot.getResources().getResourceName(2131366270);
                                                                                                                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                        }

                                                                                                                        resourceName = blockRoot.getResources().getResourceName(2131366269);
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                     }

                                                                                                                     resourceName = blockRoot.getResources().getResourceName(2131366268);
                                                                                                                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                  }

                                                                                                                  resourceName = blockRoot.getResources().getResourceName(2131366267);
                                                                                                                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                               }

                                                                                                               resourceName = blockRoot.getResources().getResourceName(2131366266);
                                                                                                               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                            }

                                                                                                            resourceName = blockRoot.getResources().getResourceName(2131366265);
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                         }

                                                                                                         resourceName = blockRoot.getResources().getResourceName(2131366261);
                                                                                                         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                      }

                                                                                                      resourceName = blockRoot.getResources().getResourceName(2131365960);
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                   }

                                                                                                   resourceName = blockRoot.getResources().getResourceName(2131365495);
                                                                                                   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                }

                                                                                                // Uses the nested row's own view for the resources.
                                                                                                // This is reached when the switch inside that row is
                                                                                                // missing.
                                                                                                resourceName = switchRowView.getResources().getResourceName(2131365961);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                             }

                                                                                             resourceName = blockRoot.getResources().getResourceName(2131365455);
                                                                                             throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                          }

                                                                                          // At this point view still refers to the nested
                                                                                          // settings root, because the reassignment further
                                                                                          // down has not run on this path.
                                                                                          resourceName = view.getResources().getResourceName(2131366268);
                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                       }

                                                                                       resourceName = view.getResources().getResourceName(2131365973);
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                    }

                                                                                    resourceName = view.getResources().getResourceName(2131365969);
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                 }

                                                                                 // The first failure point inside the nested settings
                                                                                 // layout, reached when its inner container is
                                                                                 // missing.
                                                                                 resourceName = view.getResources().getResourceName(2131365489);
                                                                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                              }

                                                                              resourceName = blockRoot.getResources().getResourceName(2131365454);
                                                                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                           }

                                                                           resourceName = blockRoot.getResources().getResourceName(2131365453);
                                                                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                        }

                                                                        resourceName = blockRoot.getResources().getResourceName(2131365448);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                     }

                                                                     resourceName = blockRoot.getResources().getResourceName(2131365412);
                                                                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                  }

                                                                  resourceName = blockRoot.getResources().getResourceName(2131365332);
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                               }

                                                               resourceName = blockRoot.getResources().getResourceName(2131365331);
                                                               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }

                                                            resourceName = blockRoot.getResources().getResourceName(2131365330);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                         }

                                                         resourceName = blockRoot.getResources().getResourceName(2131365329);
                                                         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                      }

                                                      resourceName = blockRoot.getResources().getResourceName(2131365328);
                                                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                   }

                                                   resourceName = blockRoot.getResources().getResourceName(2131365327);
                                                   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }

                                                resourceName = blockRoot.getResources().getResourceName(2131365326);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                             }

                                             resourceName = blockRoot.getResources().getResourceName(2131365325);
                                             throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                          }

                                          resourceName = blockRoot.getResources().getResourceName(2131365323);
                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                       }

                                       resourceName = blockRoot.getResources().getResourceName(2131365322);
                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }

                                    resourceName = blockRoot.getResources().getResourceName(2131364849);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                 }

                                 resourceName = blockRoot.getResources().getResourceName(2131364847);
                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                              }

                              resourceName = blockRoot.getResources().getResourceName(2131364846);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }

                           resourceName = blockRoot.getResources().getResourceName(2131364845);
                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        resourceName = blockRoot.getResources().getResourceName(2131364767);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }

                     resourceName = blockRoot.getResources().getResourceName(2131364586);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }

                  resourceName = blockRoot.getResources().getResourceName(2131364585);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               resourceName = blockRoot.getResources().getResourceName(2131364584);
               // The outermost failure of this branch, taken when the first level button is
               // missing, before anything else has been searched.
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Builds a StatsPanelBinding whose root is cast to LinearLayoutCompat, so that type is
            // required of the inflated layout.
            case 4:
               // Same detached inflation as the other layout branches, with no parent and no
               // attach.
               View statsRoot = ((LayoutInflater)input).inflate(2131559526, null, false);
               input = ViewFinder.find(2131364666, statsRoot);
               if (input != null) {
                  AppCompatTextView firstText = (AppCompatTextView)input;
                  // Uses the same id as the label lookup in case 1. That works because each branch
                  // searches only its own freshly inflated tree.
                  input = ViewFinder.find(2131364671, statsRoot);
                  if (input != null) {
                     AppCompatTextView secondText = (AppCompatTextView)input;
                     input = ViewFinder.find(2131365005, statsRoot);
                     if (input != null) {
                        // Two FrameLayout children are required in sequence. A missing second one
                        // throws with that id's name even though the first was found.
                        FrameLayout firstFrame = (FrameLayout)input;
                        input = ViewFinder.find(2131365006, statsRoot);
                        if (input != null) {
                           FrameLayout secondFrame = (FrameLayout)input;
                           input = ViewFinder.find(2131365342, statsRoot);
                           if (input != null) {
                              AppCompatImageView firstImage = (AppCompatImageView)input;
                              input = ViewFinder.find(2131366341, statsRoot);
                              if (input != null) {
                                 AppCompatImageView secondImage = (AppCompatImageView)input;
                                 input = ViewFinder.find(2131366356, statsRoot);
                                 if (input != null) {
                                    AppCompatTextView valueText = (AppCompatTextView)input;
                                    input = ViewFinder.find(2131366452, statsRoot);
                                    if (input != null) {
                                       AppCompatTextView titleText = (AppCompatTextView)input;
                                       // Eight children plus the root, passed in lookup order: two
                                       // texts, two frames, two images, then two more texts.
                                       StatsPanelBinding statsPanel = new StatsPanelBinding((LinearLayoutCompat)statsRoot, firstText, secondText, firstFrame, secondFrame, firstImage, secondImage, valueText, titleText);
                                       return statsPanel;
                                    }

                                    resourceName = statsRoot.getResources().getResourceName(2131366452);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                 }

                                 resourceName = statsRoot.getResources().getResourceName(2131366356);
                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                              }

                              resourceName = statsRoot.getResources().getResourceName(2131366341);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }

                           resourceName = statsRoot.getResources().getResourceName(2131365342);
                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        resourceName = statsRoot.getResources().getResourceName(2131365006);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }

                     resourceName = statsRoot.getResources().getResourceName(2131365005);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }

                  resourceName = statsRoot.getResources().getResourceName(2131364671);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               resourceName = statsRoot.getResources().getResourceName(2131364666);
               // Reached when the first text view of this layout is missing.
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Catches every kind value other than 0 to 4, so a mistyped kind such as 5 or -1
            // builds this layout instead of failing.
            default:
               // The explicit cast happens first, so a non-LayoutInflater input fails here before
               // the static field read and before inflation.
               LayoutInflater inflater = (LayoutInflater)input;
               // Unused read; it only makes sure HideMockActivity is initialized.
               int initialMode = HideMockActivity.INITIAL_MODE;
               // Inflated detached. The root is cast to ConstraintLayout when the binding is
               // built, so the layout root must be that type.
               View mockRoot = inflater.inflate(2131559142, null, false);
               input = ViewFinder.find(2131364724, mockRoot);
               if (input != null) {
                  CheckBox checkBox1 = (CheckBox)input;
                  input = ViewFinder.find(2131364725, mockRoot);
                  if (input != null) {
                     CheckBox checkBox2 = (CheckBox)input;
                     input = ViewFinder.find(2131364726, mockRoot);
                     if (input != null) {
                        CheckBox checkBox3 = (CheckBox)input;
                        input = ViewFinder.find(2131364727, mockRoot);
                        if (input != null) {
                           CheckBox checkBox4 = (CheckBox)input;
                           input = ViewFinder.find(2131364728, mockRoot);
                           if (input != null) {
                              CheckBox checkBox5 = (CheckBox)input;
                              input = ViewFinder.find(2131364742, mockRoot);
                              if (input != null) {
                                 // A single RadioGroup lookup precedes the five RadioButton
                                 // lookups. The buttons are searched from the layout root, not
                                 // from the group.
                                 RadioGroup radioGroup = (RadioGroup)input;
                                 input = ViewFinder.find(2131364789, mockRoot);
                                 if (input != null) {
                                    // The view at this id is handed to ButtonRowBinding.bind
                                    // before the remaining lookups run. Anything bind throws
                                    // leaves through the catch below like every other failure
                                    // here.
                                    ButtonRowBinding.bind((View)input);
                                    input = ViewFinder.find(2131365890, mockRoot);
                                    if (input != null) {
                                       RadioButton radioButton1 = (RadioButton)input;
                                       input = ViewFinder.find(2131365892, mockRoot);
                                       if (input != null) {
                                          RadioButton radioButton2 = (RadioButton)input;
                                          input = ViewFinder.find(2131365893, mockRoot);
                                          if (input != null) {
                                             RadioButton radioButton3 = (RadioButton)input;
                                             input = ViewFinder.find(2131365894, mockRoot);
                                             if (input != null) {
                                                RadioButton radioButton4 = (RadioButton)input;
                                                input = ViewFinder.find(2131365895, mockRoot);
                                                if (input != null) {
                                                   RadioButton radioButton5 = (RadioButton)input;
                                                   input = ViewFinder.find(2131365963, mockRoot);
                                                   if (input != null) {
                                                      // Three switches are required in this order. A
                                                      // missing one stops the branch before any text
                                                      // lookups run.
                                                      SwitchCompat switch1 = (SwitchCompat)input;
                                                      input = ViewFinder.find(2131365970, mockRoot);
                                                      if (input != null) {
                                                         SwitchCompat switch2 = (SwitchCompat)input;
                                                         input = ViewFinder.find(2131365972, mockRoot);
                                                         if (input != null) {
                                                            SwitchCompat switch3 = (SwitchCompat)input;
                                                            input = ViewFinder.find(2131366288, mockRoot);
                                                            if (input != null) {
                                                               AppCompatTextView text1 = (AppCompatTextView)input;
                                                               input = ViewFinder.find(2131366368, mockRoot);
                                                               if (input != null) {
                                                                  AppCompatTextView text2 = (AppCompatTextView)input;
                                                                  input = ViewFinder.find(2131366369, mockRoot);
                                                                  if (input != null) {
                                                                     AppCompatTextView text3 = (AppCompatTextView)input;
                                                                     input = ViewFinder.find(2131366435, mockRoot);
                                                                     if (input != null) {
                                                                        AppCompatTextView text4 = (AppCompatTextView)input;
                                                                        input = ViewFinder.find(2131366436, mockRoot);
                                                                        if (input != null) {
                                                                           AppCompatTextView text5 = (AppCompatTextView)input;
                                                                           input = ViewFinder.find(2131366493, mockRoot);
                                                                           if (input != null) {
                                                                              // Held as a plain View, so any view type at this id
                                                                              // satisfies it without a cast.
                                                                              View bottomView = (View)input;
                                                                              // Twenty-one arguments in lookup order: root, five
                                                                              // check boxes, group, five radio buttons, three
                                                                              // switches, five texts and the bottom view. Many
                                                                              // share a type, so a misplaced argument would still
                                                                              // compile.
                                                                              HideMockBinding hideMock = new HideMockBinding((ConstraintLayout)mockRoot, checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, radioGroup, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, switch1, switch2, switch3, text1, text2, text3, text4, text5, bottomView);
                                                                              return hideMock;
                                                                           }

                                                                           // Reached only when every earlier lookup in this
                                                                           // branch succeeded and just the last one is missing.
                                                                           resourceName = mockRoot.getResources().getResourceName(2131366493);
                                                                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                        }

                                                                        resourceName = mockRoot.getResources().getResourceName(2131366436);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                     }

                                                                     resourceName = mockRoot.getResources().getResourceName(2131366435);
                                                                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                  }

                                                                  resourceName = mockRoot.getResources().getResourceName(2131366369);
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                               }

                                                               resourceName = mockRoot.getResources().getResourceName(2131366368);
                                                               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }

                                                            resourceName = mockRoot.getResources().getResourceName(2131366288);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                         }

                                                         resourceName = mockRoot.getResources().getResourceName(2131365972);
                                                         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                      }

                                                      resourceName = mockRoot.getResources().getResourceName(2131365970);
                                                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                   }

                                                   resourceName = mockRoot.getResources().getResourceName(2131365963);
                                                   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }

                                                resourceName = mockRoot.getResources().getResourceName(2131365895);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                             }

                                             resourceName = mockRoot.getResources().getResourceName(2131365894);
                                             throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                          }

                                          resourceName = mockRoot.getResources().getResourceName(2131365893);
                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                       }

                                       resourceName = mockRoot.getResources().getResourceName(2131365892);
                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }

                                    resourceName = mockRoot.getResources().getResourceName(2131365890);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                 }

                                 resourceName = mockRoot.getResources().getResourceName(2131364789);
                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                              }

                              resourceName = mockRoot.getResources().getResourceName(2131364742);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }

                           resourceName = mockRoot.getResources().getResourceName(2131364728);
                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        resourceName = mockRoot.getResources().getResourceName(2131364727);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }

                     resourceName = mockRoot.getResources().getResourceName(2131364726);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }

                  resourceName = mockRoot.getResources().getResourceName(2131364725);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               resourceName = mockRoot.getResources().getResourceName(2131364724);
               // Outermost failure of the default branch, taken when the first check box is
               // missing.
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally. The throw keyword is here only so the compiler
         // treats this path as ending the method, and in practice the original throwable
         // propagates, not a new RuntimeException.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the throwable unchanged without having to declare checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased to Throwable at runtime, so it performs no check and
      // throws the same object. At the call site T is inferred as an unchecked type, which is why
      // invoke needs no throws clause even for checked exceptions such as IOException.
      throw (T) thrown;
   }
}
