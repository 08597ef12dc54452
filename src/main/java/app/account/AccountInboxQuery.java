/*
 * Defines an Apollo GraphQL query, with no variables, that fetches the account's inbox messages,
 * each with optional body text and an optional attachment, and turns the JSON response into
 * immutable model objects. Requests are built by handing this operation to Apollo's request body
 * composer, and responses are parsed by SimpleOperationResponseParser using the mapper returned
 * from responseFieldMapper. Mapping runs top-down: DataMapper reads account, AccountMapper reads
 * the message list, MessageMapper reads each message and AttachmentMapper reads its attachment.
 * Each model's marshaller writes its fields back out through the same FIELDS indices its mapper
 * reads, and each model caches its hash code and string form after first use.
 */
package app.account;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import uk.co.alviro.creditcard.core.type.CustomType;
import uk.co.alviro.creditcard.core.type.MarkState;

/**
 * Data is both the raw and the wrapped result type, so wrapData can pass it through unchanged; the
 * plain Operation.Variables type fits because the query declares no arguments.
 */
public final class AccountInboxQuery implements Query<AccountInboxQuery.Data, AccountInboxQuery.Data, Operation.Variables> {
    /**
     * Returned by name() for the request; the string matches the operation name written inside
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AccountInboxListQuery";
        }
    };

    /**
     * Built once when the class loads; minify strips the line breaks and indentation added for
     * readability, so queryDocument returns the compact form. Each __typename selected here is
     * read back by the mappers below as a required string field.
     */
    public static final String QUERY_DOCUMENT =
            QueryDocumentMinifier.minify(
                    "query AccountInboxListQuery {\n"
                            + "  account {\n"
                            + "    __typename\n"
                            + "    messages {\n"
                            + "      __typename\n"
                            + "      id\n"
                            + "      type\n"
                            + "      date\n"
                            + "      title\n"
                            + "      markStatus\n"
                            + "      message\n"
                            + "      attachment {\n"
                            + "        id\n"
                            + "        filesize\n"
                            + "        __typename\n"
                            + "      }\n"
                            + "    }\n"
                            + "  }\n"
                            + "}"
            );

    /**
     * The query takes no variables, so the shared empty instance is what variables() returns for
     * every instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String operationId() {
        return "8b1199f56b7d0d8c50b003d960acda45b0b5145e88762be7467907156a49725b";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // Identity step, because the response data type and the wrapped type are both Data.
        return data;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersist, boolean optimized, ScalarTypeAdapters adapters) {
        // Apollo's composer reads the document, name, id and variables from this operation through
        // the methods of this class.
        return OperationRequestBodyComposer.compose(this, autoPersist, optimized, adapters);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
        // Short form fixes autoPersist to false and optimized to true, and uses the caller's
        // adapters for the ID and DATE custom scalars.
        return OperationRequestBodyComposer.compose(this, false, true, adapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // ScalarTypeAdapters.DEFAULT is used here, so no custom adapters registered elsewhere take
        // part.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
        // Every parse overload ends here; the parser reads the JSON and builds Data through the
        // mapper from responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this, adapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters adapters) throws IOException {
        // Writes the bytes into a fresh okio Buffer so the ByteString form can reuse the
        // BufferedSource path.
        return parse(new Buffer().write(byteString), adapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Falls back to the default scalar adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        // Falls back to the default scalar adapters, then goes through the Buffer path.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper, with its nested chain of mappers, is created on each call, so separate
        // parses do not share mapper instances.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the response, holding the single account object.
     */
    public static class Data implements Operation.Data {
        /**
         * Optional flag false marks account as required, which the constructor enforces.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("account", "account", null, false, Collections.emptyList())
        };

        final Account account;

        /**
         * Lazily filled caches: transient keeps them out of Java serialization, and volatile makes
         * a written value visible to other threads. Since account is final, a cached value never
         * goes stale.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(Account account) {
            // Utils.checkNotNull rejects a null account with the given message, so every Data
            // holds an account.
            this.account = Utils.checkNotNull(account, "account == null");
        }

        public Account getAccount() {
            return account;
        }

        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes account as a nested object through the account's own marshaller,
                    // mirroring what DataMapper reads.
                    writer.writeObject(FIELDS[0], account.marshaller());
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof Data) {
                Data that = (Data) o;
                // account is never null after construction, so it is compared without a null
                // check.
                return account.equals(that.account);
            }
            return false;
        }

        @Override public int hashCode() {
            // The separate flag lets a computed hash of 0 still count as cached. Two threads may
            // both compute it, but they get the same value from the final field.
            if (!hashCodeComputed) {
                // Worked example for an account hash of 5: 1 * 1000003 = 1000003, then 1000003 ^ 5
                // = 1000006.
                int h = 1;
                h *= 1000003;
                h ^= account.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override public String toString() {
            // null means the string has not been built yet; once built it is reused.
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                    sb.append("Data{");
                    sb.append("account=").append(account);
                    sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused each time map reads an account.
             */
            final Account.AccountMapper accountMapper = new Account.AccountMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject passes the inner reader for the account object to the AccountMapper.
                Account account = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Account>() {
                    @Override
                    public Account read(ResponseReader reader) {
                        return accountMapper.map(reader);
                    }
                });
                return new Data(account);
            }
        }
    }

    /**
     * Account with a required __typename and a messages list that may be null.
     */
    public static class Account {
        /**
         * messages is a list field marked optional, so null is allowed; __typename is required.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("messages", "messages", null, true, Collections.emptyList())
        };

        final String typename;
        final List<Message> messages;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Account(String typename, List<Message> messages) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Stored without a null check, matching the optional list field; the reference is kept
            // as given.
            this.messages = messages;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The ListWriter receives the messages list and writes each Message as a
                    // nested object through that message's marshaller.
                    writer.writeList(FIELDS[1],messages, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List given to the callback is the messages list passed to
                            // writeList above, hence the cast to List<Message>.
                            for (Message item : (List<Message>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof Account) {
                Account that = (Account) o;
                // A null list equals only another null list; otherwise List.equals applies, so
                // both order and each Message's equals count.
                return typename.equals(that.typename)
                        && (messages == null ? that.messages == null : messages.equals(that.messages));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!hashCodeComputed) {
                // Multiply by 1000003, then XOR in each field; from the second multiply onward int
                // overflow wraps, which is acceptable for a hash. A null list adds 0, while an
                // empty list adds 1 under the List.hashCode rule, so null and empty hash
                // differently.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (messages == null) ? 0 : messages.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                    sb.append("Account{");
                    sb.append("__typename=").append(typename).append(", ");
                    // StringBuilder.append prints "null" for a null list; otherwise it uses the
                    // list's own toString.
                    sb.append("messages=").append(messages);
                    sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public static final class AccountMapper implements ResponseFieldMapper<Account> {
            /**
             * Shared by every list element this AccountMapper reads.
             */
            final Message.MessageMapper messageMapper = new Message.MessageMapper();

            @Override
            public Account map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // readList calls the ListReader once per element, and each element is read as an
                // object and mapped by MessageMapper.
                final List<Message> messages = reader.readList(FIELDS[1], new ResponseReader.ListReader<Message>() {
                    @Override
                    public Message read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Message>() {
                            @Override
                            public Message read(ResponseReader reader) {
                                return messageMapper.map(reader);
                            }
                        });
                    }
                });
                // A null typename read from the response is rejected by the constructor.
                return new Account(typename, messages);
            }
        }
    }

    /**
     * One inbox message; six fields are required, while the body text and the attachment may be
     * null.
     */
    public static class Message {
        /**
         * Index order used by both the marshaller and MessageMapper: 0 __typename, 1 id, 2 type, 3
         * date, 4 title, 5 markStatus, 6 message, 7 attachment. id and date are custom scalars
         * handled by the ID and DATE adapters.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("type", "type", null, false, Collections.emptyList()),
                ResponseField.forCustomType("date", "date", null, false, CustomType.DATE, Collections.emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.emptyList()),
                ResponseField.forString("markStatus", "markStatus", null, false, Collections.emptyList()),
                ResponseField.forString("message", "message", null, true, Collections.emptyList()),
                ResponseField.forObject("attachment", "attachment", null, true, Collections.emptyList())
        };

        final String typename;
        final String id;
        final String type;
        /**
         * Holds whatever the DATE custom scalar adapter produces, so its runtime class depends on
         * the adapters given to parse.
         */
        final Object date;
        final String title;
        /**
         * Enum form of the markStatus string; its rawValue is the form written back out.
         */
        final MarkState markStatus;
        /**
         * Called messageText in Java, but read from and written to the GraphQL field message.
         */
        final String messageText;
        final Attachment attachment;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Message(String typename, String id, String type, Object date, String title, MarkState markStatus, String messageText, Attachment attachment) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.date = Utils.checkNotNull(date, "date == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.markStatus = Utils.checkNotNull(markStatus, "markStatus == null");
            // Optional fields are stored as given, matching the optional flags in FIELDS.
            this.messageText = messageText;
            this.attachment = attachment;
        }

        public String getType() {
            return type;
        }

        public Object getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }

        public MarkState getMarkStatus() {
            return markStatus;
        }

        public String getMessageText() {
            return messageText;
        }

        public Attachment getAttachment() {
            return attachment;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // FIELDS[1] and FIELDS[3] were built with forCustomType, so the casts to
                    // CustomTypeField hold and writeCustom can look up the scalar adapter.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], type);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], date);
                    writer.writeString(FIELDS[4], title);
                    // The enum is turned back into its raw string, the same kind of value the
                    // mapper reads.
                    writer.writeString(FIELDS[5], markStatus.rawValue());
                    writer.writeString(FIELDS[6], messageText);
                    // A missing attachment is written as a null object.
                    writer.writeObject(FIELDS[7], attachment != null ? attachment.marshaller() : null);
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof Message) {
                Message that = (Message) o;
                // The six required fields are compared directly because the constructor keeps them
                // non-null; messageText and attachment use null-aware checks.
                return typename.equals(that.typename)
                        && id.equals(that.id)
                        && type.equals(that.type)
                        && date.equals(that.date)
                        && title.equals(that.title)
                        && markStatus.equals(that.markStatus)
                        && (messageText == null ? that.messageText == null : messageText.equals(that.messageText))
                        && (attachment == null ? that.attachment == null : attachment.equals(that.attachment));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!hashCodeComputed) {
                // Same multiply-then-XOR chain over all eight fields in declaration order, with 0
                // for a null optional field; equals and hashCode must keep covering the same
                // fields.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                h *= 1000003;
                h ^= date.hashCode();
                h *= 1000003;
                h ^= title.hashCode();
                h *= 1000003;
                h ^= markStatus.hashCode();
                h *= 1000003;
                h ^= (messageText == null) ? 0 : messageText.hashCode();
                h *= 1000003;
                h ^= (attachment == null) ? 0 : attachment.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Message{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("id=").append(id).append(", ");
                sb.append("type=").append(type).append(", ");
                sb.append("date=").append(date).append(", ");
                sb.append("title=").append(title).append(", ");
                sb.append("markStatus=").append(markStatus).append(", ");
                // The label is message=, the GraphQL name, even though the Java field is
                // messageText.
                sb.append("message=").append(messageText).append(", ");
                sb.append("attachment=").append(attachment);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public static final class MessageMapper implements ResponseFieldMapper<Message> {
            /**
             * Reused for the attachment of every message this mapper reads.
             */
            final Attachment.AttachmentMapper attachmentMapper = new Attachment.AttachmentMapper();

            @Override
            public Message map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The ID adapter's result is cast to String, and the constructor then rejects
                // null.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String type = reader.readString(FIELDS[2]);
                // date is kept exactly as the DATE adapter returns it.
                final Object date = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String title = reader.readString(FIELDS[4]);
                final String markStatusStr = reader.readString(FIELDS[5]);
                // A null string maps to null without calling safeValueOf; a non-null string is
                // converted to the enum by MarkState.safeValueOf.
                final MarkState markStatus = markStatusStr != null ? MarkState.safeValueOf(markStatusStr) : null;
                final String messageText = reader.readString(FIELDS[6]);
                // For an absent attachment object, readObject yields null and attachment stays
                // null.
                final Attachment attachment = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<Attachment>() {
                    @Override
                    public Attachment read(ResponseReader reader) {
                        return attachmentMapper.map(reader);
                    }
                });
                return new Message(typename, id, type, date, title, markStatus, messageText, attachment);
            }
        }
    }

    /**
     * File attachment on a message, made of a required id, a size stored as a double, and a
     * required __typename.
     */
    public static class Attachment {
        /**
         * Unlike Message, __typename comes last here, in the same order as the attachment
         * selection in the query.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forDouble("filesize", "filesize", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String id;
        /**
         * Primitive double, so it cannot be null and is stored without a check.
         */
        final double filesize;
        final String typename;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Attachment(String id, double filesize, String typename) {
            this.id = Utils.checkNotNull(id, "id == null");
            this.filesize = filesize;
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        public String getId() {
            return id;
        }

        public double getFilesize() {
            return filesize;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[0], id);
                    writer.writeDouble(FIELDS[1], filesize);
                    writer.writeString(FIELDS[2], typename);
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof Attachment) {
                Attachment that = (Attachment) o;
                // doubleToLongBits compares bit patterns, so NaN equals NaN while 0.0 and -0.0
                // differ, which keeps equals consistent with the hash below.
                return id.equals(that.id)
                        && Double.doubleToLongBits(filesize) == Double.doubleToLongBits(that.filesize)
                        && typename.equals(that.typename);
            }
            return false;
        }

        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                // Double's hashCode folds the 64-bit pattern into an int as bits ^ (bits >>> 32);
                // for example 0.0 gives 0 and -0.0 gives -2147483648, matching the bit comparison
                // in equals.
                h ^= Double.valueOf(filesize).hashCode();
                h *= 1000003;
                h ^= typename.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                    sb.append("Attachment{");
                    sb.append("id=").append(id).append(", ");
                    // append(double) uses Double.toString, so a whole size prints with a trailing
                    // .0, as in 2048.0.
                    sb.append("filesize=").append(filesize).append(", ");
                    sb.append("__typename=").append(typename);
                    sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public static final class AttachmentMapper implements ResponseFieldMapper<Attachment> {
            @Override
            public Attachment map(ResponseReader reader) {
                // Reads id, filesize and __typename by the same FIELDS indices the marshaller
                // writes.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[0]);
                final double filesize = reader.readDouble(FIELDS[1]);
                final String typename = reader.readString(FIELDS[2]);
                return new Attachment(id, filesize, typename);
            }
        }
    }
}
