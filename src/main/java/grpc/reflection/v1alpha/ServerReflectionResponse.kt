/*
 * Models one reflection reply as a proto3 message in which at most one of two nested messages, a
 * file descriptor answer or a service list, is set under the oneof message_response. The companion
 * ADAPTER sizes, writes and reads it; decode keeps unrecognized tags in unknownFields, and encode
 * writes them back after the known fields. Every path that creates an instance runs the
 * constructor's check.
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
import okio.ByteString

/**
 * One response on the reflection stream; at most one kind of response is set.
 */
class ServerReflectionResponse(
  @field:WireField(
    tag = 4,
    adapter = "grpc.reflection.v1alpha.FileDescriptorResponse#ADAPTER",
    jsonName = "fileDescriptorResponse",
    oneofName = "message_response",
  )
  val file_descriptor_response: FileDescriptorResponse? = null,
  @field:WireField(
    tag = 6,
    adapter = "grpc.reflection.v1alpha.ListServiceResponse#ADAPTER",
    jsonName = "listServicesResponse",
    oneofName = "message_response",
  )
  val list_services_response: ListServiceResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServerReflectionResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // Both null is allowed, for instance when the reply's kind is a tag this class doesn't model,
    // which then sits only in unknownFields.
    require(countNonNull(file_descriptor_response, list_services_response) <= 1) {
      "At most one of file_descriptor_response, list_services_response may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder exists; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServerReflectionResponse) return false
    // Unknown bytes are compared too.
    if (unknownFields != other.unknownFields) return false
    if (file_descriptor_response != other.file_descriptor_response) return false
    if (list_services_response != other.list_services_response) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message with 0 as not yet computed; a null field contributes 0 before the next
    // multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_descriptor_response?.hashCode() ?: 0)
      result = result * 37 + (list_services_response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages print through their own toString, without sanitize.
    if (file_descriptor_response != null) result += """file_descriptor_response=$file_descriptor_response"""
    if (list_services_response != null) result += """list_services_response=$list_services_response"""
    return result.joinToString(prefix = "ServerReflectionResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Rebuilds through the constructor, so setting one kind while the other is still set throws.
   */
  fun copy(
    file_descriptor_response: FileDescriptorResponse? = this.file_descriptor_response,
    list_services_response: ListServiceResponse? = this.list_services_response,
    unknownFields: ByteString = this.unknownFields,
  ): ServerReflectionResponse = ServerReflectionResponse(file_descriptor_response,
      list_services_response, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ServerReflectionResponse> = object : ProtoAdapter<ServerReflectionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServerReflectionResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ServerReflectionResponse", 
      PROTO_3, 
      null
    ) {
      // Same fields as encode, null ones adding 0; keep both in step, since nesting uses this size
      // as the length prefix.
      override fun encodedSize(value: ServerReflectionResponse): Int {
        var size = value.unknownFields.size
        size += FileDescriptorResponse.ADAPTER.encodedSizeWithTag(4, value.file_descriptor_response)
        size += ListServiceResponse.ADAPTER.encodedSizeWithTag(6, value.list_services_response)
        return size
      }

      // Tag order, then unknown bytes; input whose unknown fields follow the known ones
      // round-trips byte for byte.
      override fun encode(writer: ProtoWriter, value: ServerReflectionResponse) {
        FileDescriptorResponse.ADAPTER.encodeWithTag(writer, 4, value.file_descriptor_response)
        ListServiceResponse.ADAPTER.encodeWithTag(writer, 6, value.list_services_response)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start null and each tag overwrites its variable, so a repeated tag 4 or 6 keeps the
      // last one, and both tags present make the constructor throw.
      override fun decode(reader: ProtoReader): ServerReflectionResponse {
        var file_descriptor_response: FileDescriptorResponse? = null
        var list_services_response: ListServiceResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            4 -> file_descriptor_response = FileDescriptorResponse.ADAPTER.decode(reader)
            6 -> list_services_response = ListServiceResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ServerReflectionResponse(
          file_descriptor_response = file_descriptor_response,
          list_services_response = list_services_response,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested message is set and clears unknown bytes.
      override fun redact(value: ServerReflectionResponse): ServerReflectionResponse = value.copy(
        file_descriptor_response = value.file_descriptor_response?.let(FileDescriptorResponse.ADAPTER::redact),
        list_services_response = value.list_services_response?.let(ListServiceResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
