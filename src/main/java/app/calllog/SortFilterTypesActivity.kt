package app.calllog

import android.app.Activity
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import app.logging.KvStore
import com.obvavo.contact.elbelio.R

/**
 * Picks the order of the "all" page of the recent tab. The current order comes in "currentType";
 * the picked one is stored under [SORT_KEY] (read by [PhoneFragment.showContacts]) and the screen
 * closes with RESULT_OK.
 */
class SortFilterTypesActivity : AppCompatActivity() {

    companion object {
        /** Newest call first: the order the call log already has. */
        const val TYPE_05 = 5
        /** By contact name, A to Z. */
        const val TYPE_06 = 6
        const val SORT_KEY = "call_sort_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sort_calls_title)
        val saved = KvStore.getInt(SORT_KEY, intent.getIntExtra("currentType", TYPE_05))
        val group = RadioGroup(this)
        for ((type, label) in listOf(TYPE_05 to R.string.sort_calls_by_time, TYPE_06 to R.string.sort_calls_by_name)) {
            val button = RadioButton(this)
            button.id = type
            button.setText(label)
            group.addView(button)
        }
        group.check(saved)
        group.setOnCheckedChangeListener { _, checkedId ->
            KvStore.putInt(checkedId, SORT_KEY)
            setResult(Activity.RESULT_OK, intent.putExtra("currentType", checkedId))
            finish()
        }
        setContentView(group)
    }
}
