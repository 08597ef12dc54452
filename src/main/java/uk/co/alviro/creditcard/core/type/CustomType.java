/*
 * Lists the GraphQL custom scalars for the Apollo client, each constant giving the schema type
 * name and the Java class name its values map to.
 */
package uk.co.alviro.creditcard.core.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {

    DATE {
        @Override // com.apollographql.apollo.api.ScalarType
        public String className() {
            // The Date scalar maps to Object rather than a date class, so this mapping gives
            // callers no date typing.
            return "java.lang.Object";
        }

        @Override // com.apollographql.apollo.api.ScalarType
        public String typeName() {
            return "Date";
        }
    },
    ID {
        @Override // com.apollographql.apollo.api.ScalarType
        public String className() {
            return "java.lang.String";
        }

        @Override // com.apollographql.apollo.api.ScalarType
        public String typeName() {
            return "ID";
        }
    };

    @Override
    public abstract String className();

    @Override
    public abstract String typeName();
}
