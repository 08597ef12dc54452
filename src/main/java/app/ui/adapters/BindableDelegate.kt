package app.ui.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

// Property delegate that notifies the observable about fieldId whenever the stored value changes.
class BindableDelegate<T>(private val fieldId: Int, private var value: T) {
    operator fun getValue(self: BaseObservable, prop: KProperty<*>): T {
        return value
    }

    operator fun setValue(self: BaseObservable, prop: KProperty<*>, newValue: T) {
        // Compares with equals, so setting an equal value sends no notification.
        if (newValue != value) {
            value = newValue
            self.notifyPropertyChanged(fieldId)
        }
    }
}
