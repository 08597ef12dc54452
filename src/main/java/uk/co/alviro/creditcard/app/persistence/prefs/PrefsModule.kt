/*
 * Builds the singleton PrefsDataMarshaller on top of a Moshi that can read and write
 * LocalDateTime.
 */
package uk.co.alviro.creditcard.app.persistence.prefs

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.alviro.creditcard.app.persistence.ThreeTenJsonAdapter

@Module
class PrefsModule {
    /**
     * Singleton scope means the whole graph shares one Moshi and one marshaller.
     */
    @Provides
    @Singleton
    @JvmName("providePrefsDataMarshaller\$app_aquaProdReleaseFD")
    internal fun providePrefsDataMarshaller(): PrefsDataMarshaller {
        val moshi = createMoshi()
        return PrefsDataMarshaller(moshi)
    }

    /**
     * LocalDateTime values are stored as ISO local date-time text, meaning a date, a T, then a
     * time, with no zone or offset. Other ThreeTenBP types get no adapter here.
     */
    private fun createMoshi(): Moshi {
        // ThreeTenBP codec registration
        val localDateTimeJsonAdapter =
            ThreeTenJsonAdapter(LocalDateTime::class.java, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

        return Moshi.Builder()
            .add(LocalDateTime::class.java, localDateTimeJsonAdapter)
            .build()
    }
}
