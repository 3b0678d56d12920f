/*
 * Holds the containing type name and extension number of one requested extension, and converts it
 * to and from the protobuf wire format through the companion ADAPTER. decode builds instances from
 * a ProtoReader. encode and encodedSize write a field only when it differs from its proto3
 * default. equals, hashCode and copy all carry the unknown field bytes, while redact drops them.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The type name and extension number of a requested extension.
 */
class ExtensionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "containingType",
  )
  val containing_type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extensionNumber",
  )
  val extension_number: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExtensionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws if reached, since the builder type parameter is Nothing;
   * use copy to derive a changed instance instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionRequest) return false
    // Unknown field bytes count toward equality, so two requests with the same fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (containing_type != other.containing_type) return false
    if (extension_number != other.extension_number) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of zero means the hash is not yet computed; if the formula itself yields
    // zero, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + containing_type.hashCode()
      result = result * 37 + extension_number.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """containing_type=${sanitize(containing_type)}"""
    result += """extension_number=$extension_number"""
    return result.joinToString(prefix = "ExtensionRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    containing_type: String = this.containing_type,
    extension_number: Int = this.extension_number,
    unknownFields: ByteString = this.unknownFields,
  ): ExtensionRequest = ExtensionRequest(containing_type, extension_number, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExtensionRequest> = object : ProtoAdapter<ExtensionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionRequest::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ExtensionRequest", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ExtensionRequest): Int {
        var size = value.unknownFields.size
        // Default values are skipped, as in encode. Example: containing_type "a.B" costs 1 key
        // byte + 1 length byte + 3 = 5, and extension_number 5 costs 1 key byte + 1 varint byte =
        // 2, for 7 bytes before unknown fields; a negative number takes 10 varint bytes.
        if (value.containing_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.containing_type)
        if (value.extension_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.extension_number)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExtensionRequest) {
        if (value.containing_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.containing_type)
        if (value.extension_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.extension_number)
        // Unknown fields are written after the known ones, so bytes that were read but not
        // recognised survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExtensionRequest {
        var containing_type: String = ""
        var extension_number: Int = 0
        // Absent fields keep their defaults. If a tag repeats, the later value overwrites the
        // earlier one. Any other tag is collected into the returned unknown field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> containing_type = ProtoAdapter.STRING.decode(reader)
            2 -> extension_number = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionRequest(
          containing_type = containing_type,
          extension_number = extension_number,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ExtensionRequest): ExtensionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
