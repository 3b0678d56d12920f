/*
 * Holds one service name as a proto3 message with a single string field, encoded and decoded by
 * the companion ADAPTER. The field uses identity omission: an empty name is left off the wire and
 * a missing tag decodes back to "", so ServiceResponse("") round-trips to an equal value.
 * Unrecognized tags are kept in unknownFields and written after the name.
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
 * The full name of one service that the server offers.
 */
class ServiceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder exists; copy takes its place.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // name is never null, so its hash is used directly.
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Printed even when empty, unlike the null-checked fields of ServerReflectionRequest and
    // ServerReflectionResponse.
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "ServiceResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): ServiceResponse = ServiceResponse(name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ServiceResponse> = object : ProtoAdapter<ServiceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServiceResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ServiceResponse", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ServiceResponse): Int {
        var size = value.unknownFields.size
        // Skipping "" must match encode below, or the size would be off by the tag and length
        // bytes.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ServiceResponse) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Starts at "" so an absent tag yields the identity value; a repeated tag 1 keeps the last.
      override fun decode(reader: ProtoReader): ServiceResponse {
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ServiceResponse(
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are cleared; the name is kept.
      override fun redact(value: ServiceResponse): ServiceResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
