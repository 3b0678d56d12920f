/*
 * Carries a list of serialized file descriptor byte strings and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Each element is an opaque ByteString under
 * tag 1. decode appends elements in wire order, and encode writes them back in list order followed
 * by the unknown field bytes. equals and hashCode cover both the list and the unknown bytes, while
 * redact only clears the unknown bytes.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Serialized FileDescriptorProto messages.
 */
class FileDescriptorResponse(
  file_descriptor_proto: List<ByteString> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileDescriptorResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED,
    jsonName = "fileDescriptorProto",
  )
  val file_descriptor_proto: List<ByteString> = immutableCopyOf("file_descriptor_proto", file_descriptor_proto)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileDescriptorResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (file_descriptor_proto != other.file_descriptor_proto) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero doubles as the not-yet-computed marker for the hash cached on the base Message.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_descriptor_proto.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as FileDescriptorResponse{}.
    if (file_descriptor_proto.isNotEmpty()) result += """file_descriptor_proto=$file_descriptor_proto"""
    return result.joinToString(prefix = "FileDescriptorResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    file_descriptor_proto: List<ByteString> = this.file_descriptor_proto,
    unknownFields: ByteString = this.unknownFields,
  ): FileDescriptorResponse = FileDescriptorResponse(file_descriptor_proto, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileDescriptorResponse> = object : ProtoAdapter<FileDescriptorResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileDescriptorResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.FileDescriptorResponse", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: FileDescriptorResponse): Int {
        var size = value.unknownFields.size
        // Each element is its own tag-plus-length record and is never packed. Example: elements of
        // 10 and 200 bytes cost 1+1+10 = 12 and 1+2+200 = 203, since 200 needs a two-byte length,
        // for 215 in total; an empty list adds nothing.
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.file_descriptor_proto)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileDescriptorResponse) {
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.file_descriptor_proto)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileDescriptorResponse {
        val file_descriptor_proto = mutableListOf<ByteString>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 adds one element, so repeated tags accumulate rather than
            // overwrite.
            1 -> file_descriptor_proto.add(ProtoAdapter.BYTES.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileDescriptorResponse(
          file_descriptor_proto = file_descriptor_proto,
          unknownFields = unknownFields
        )
      }

      // The byte strings are kept unchanged; only the unknown fields are removed.
      override fun redact(value: FileDescriptorResponse): FileDescriptorResponse = value.copy(
        file_descriptor_proto = value.file_descriptor_proto,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
