/*
 * Models one reflection request as a proto3 message whose four fields share the oneof
 * message_request, and turns it into protobuf bytes and back through the companion ADAPTER. The
 * constructor rejects more than one set field, and both copy and decode build through it, so no
 * instance breaks that rule. Bytes with tags the adapter doesn't know are kept in unknownFields,
 * written back after the known fields and counted in equality and hashing.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One request on the reflection stream; at most one kind of request is set.
 */
class ServerReflectionRequest(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileByFilename",
    oneofName = "message_request",
  )
  val file_by_filename: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileContainingSymbol",
    oneofName = "message_request",
  )
  val file_containing_symbol: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "grpc.reflection.v1alpha.ExtensionRequest#ADAPTER",
    jsonName = "fileContainingExtension",
    oneofName = "message_request",
  )
  val file_containing_extension: ExtensionRequest? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "listServices",
    oneofName = "message_request",
  )
  val list_services: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServerReflectionRequest, Nothing>(ADAPTER, unknownFields) {
  init {
    // An empty string still counts as set, so list_services = "" alone is a valid request;
    // file_by_filename = "a" with list_services = "" gives a count of 2 and throws
    // IllegalArgumentException.
    require(countNonNull(file_by_filename, file_containing_symbol, file_containing_extension, list_services) <= 1) {
      "At most one of file_by_filename, file_containing_symbol, file_containing_extension, list_services may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The builder type is Nothing, so there is no builder; Kotlin callers can't see this method and
   * use the constructor or copy, and any call that reaches it throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServerReflectionRequest) return false
    // Unknown bytes take part, so two requests that differ only there are unequal.
    if (unknownFields != other.unknownFields) return false
    if (file_by_filename != other.file_by_filename) return false
    if (file_containing_symbol != other.file_containing_symbol) return false
    if (file_containing_extension != other.file_containing_extension) return false
    if (list_services != other.list_services) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps a cached hash where 0 means not yet computed; a hash that really comes out 0
    // is just recomputed on each call. Null fields add 0 in the steps below.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_by_filename?.hashCode() ?: 0)
      result = result * 37 + (file_containing_symbol?.hashCode() ?: 0)
      result = result * 37 + (file_containing_extension?.hashCode() ?: 0)
      result = result * 37 + (list_services?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear; strings pass through sanitize, and an empty one still prints,
    // e.g. ServerReflectionRequest{list_services=}.
    if (file_by_filename != null) result += """file_by_filename=${sanitize(file_by_filename)}"""
    if (file_containing_symbol != null) result += """file_containing_symbol=${sanitize(file_containing_symbol)}"""
    if (file_containing_extension != null) result += """file_containing_extension=$file_containing_extension"""
    if (list_services != null) result += """list_services=${sanitize(list_services)}"""
    return result.joinToString(prefix = "ServerReflectionRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the oneof check runs again: switching kinds needs the old
   * field passed as null in the same call, or it throws.
   */
  fun copy(
    file_by_filename: String? = this.file_by_filename,
    file_containing_symbol: String? = this.file_containing_symbol,
    file_containing_extension: ExtensionRequest? = this.file_containing_extension,
    list_services: String? = this.list_services,
    unknownFields: ByteString = this.unknownFields,
  ): ServerReflectionRequest = ServerReflectionRequest(file_by_filename, file_containing_symbol,
      file_containing_extension, list_services, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ServerReflectionRequest> = object : ProtoAdapter<ServerReflectionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServerReflectionRequest::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ServerReflectionRequest", 
      PROTO_3, 
      null
    ) {
      // Must count exactly what encode writes, with a null field adding 0; this size becomes the
      // length prefix when the message is nested, so the two methods change together.
      override fun encodedSize(value: ServerReflectionRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_by_filename)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.file_containing_symbol)
        size += ExtensionRequest.ADAPTER.encodedSizeWithTag(5, value.file_containing_extension)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.list_services)
        return size
      }

      // Known fields in tag order, a null one writing nothing, then the unknown bytes; unknown
      // fields that came before known ones on input thus move to the end.
      override fun encode(writer: ProtoWriter, value: ServerReflectionRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_by_filename)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_containing_symbol)
        ExtensionRequest.ADAPTER.encodeWithTag(writer, 5, value.file_containing_extension)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.list_services)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag overwrites its variable, so a repeated tag keeps its last value, while two
      // different kinds in one input make the constructor throw. readUnknownField copies other
      // tags into the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): ServerReflectionRequest {
        var file_by_filename: String? = null
        var file_containing_symbol: String? = null
        var file_containing_extension: ExtensionRequest? = null
        var list_services: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> file_by_filename = ProtoAdapter.STRING.decode(reader)
            4 -> file_containing_symbol = ProtoAdapter.STRING.decode(reader)
            5 -> file_containing_extension = ExtensionRequest.ADAPTER.decode(reader)
            7 -> list_services = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ServerReflectionRequest(
          file_by_filename = file_by_filename,
          file_containing_symbol = file_containing_symbol,
          file_containing_extension = file_containing_extension,
          list_services = list_services,
          unknownFields = unknownFields
        )
      }

      // Only the nested extension request is redacted further; the strings stay, and unknown bytes
      // are cleared.
      override fun redact(value: ServerReflectionRequest): ServerReflectionRequest = value.copy(
        file_containing_extension = value.file_containing_extension?.let(ExtensionRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
