/*
 * Keeps one ApolloRecord per key in memory; a record with a new key is stored and yields no
 * changed keys, otherwise the result is whatever the existing record's mergeWith returns.
 */
package apollo.cache

class RecordCache {

    private val records = mutableMapOf<String, ApolloRecord>()

    fun getRecords(): Collection<ApolloRecord> = records.values.toList()

    fun mergeRecord(apolloRecord: ApolloRecord): Set<String> {
        val existing = records.get(apolloRecord.key())
        return if (existing == null) {
            records.set(apolloRecord.key(), apolloRecord)
            emptySet()
        } else {
            existing.mergeWith(apolloRecord)
        }
    }

}
