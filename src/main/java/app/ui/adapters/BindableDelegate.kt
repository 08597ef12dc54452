package app.ui.adapters

import androidx.databinding.a_2
import kotlin.reflect.KProperty

// Property delegate that notifies the observable about fieldId whenever the stored value changes.
class BindableDelegate<T>(private val fieldId: Int, private var value: T) {
    operator fun getValue(self: a_2, prop: KProperty<*>): T {
        return value
    }

    operator fun setValue(self: a_2, prop: KProperty<*>, newValue: T) {
        // Compares with equals, so setting an equal value sends no notification.
        if (newValue != value) {
            value = newValue
            self.notifyPropertyChanged(fieldId)
        }
    }
}
