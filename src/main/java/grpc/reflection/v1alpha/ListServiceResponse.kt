/*
 * Holds a list of ServiceResponse messages and converts it to and from the protobuf wire format
 * through the companion ADAPTER, which hands each element to ServiceResponse.ADAPTER. decode
 * appends elements in wire order. encode writes them in list order under tag 1, then the unknown
 * field bytes. redact both clears those bytes and redacts every element.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A list of ServiceResponse entries.
 */
class ListServiceResponse(
  service: List<ServiceResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListServiceResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "grpc.reflection.v1alpha.ServiceResponse#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  val service: List<ServiceResponse> = immutableCopyOf("service", service)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden and throwing because there is no builder; use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListServiceResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality relies on each ServiceResponse's own equals, compared in order.
    if (service != other.service) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + service.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Omitted when empty, so a response with no services prints as ListServiceResponse{}.
    if (service.isNotEmpty()) result += """service=$service"""
    return result.joinToString(prefix = "ListServiceResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    service: List<ServiceResponse> = this.service,
    unknownFields: ByteString = this.unknownFields,
  ): ListServiceResponse = ListServiceResponse(service, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListServiceResponse> = object : ProtoAdapter<ListServiceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListServiceResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ListServiceResponse", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: ListServiceResponse): Int {
        var size = value.unknownFields.size
        // Each element is framed separately as tag 1, a length varint and the element's encoded
        // bytes; for example, an element whose body is 20 bytes costs 1+1+20 = 22.
        size += ServiceResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.service)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListServiceResponse) {
        ServiceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.service)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListServiceResponse {
        val service = mutableListOf<ServiceResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 record decodes to one more element; unrecognised tags are kept as
            // unknown field bytes.
            1 -> service.add(ServiceResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListServiceResponse(
          service = service,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ListServiceResponse): ListServiceResponse = value.copy(
        service = value.service.redactElements(ServiceResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
