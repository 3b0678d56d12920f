/*
 * Checks the message classes on their own: round trips through each ADAPTER compare equal, unknown
 * tags survive decoding and re-encoding but not redact, repeated services keep order and
 * duplicates, toString lists only the set kind, and the request's oneof check throws.
 */
package grpc.reflection.v1alpha

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MessagesTest {
  @Test fun proto3DefaultsAreLeftOutAndRoundTripsAreEqual() {
    // A proto3 message whose fields are all defaults encodes to zero bytes.
    assertEquals(0, ExtensionRequest.ADAPTER.encode(ExtensionRequest()).size)
    val request = ServerReflectionRequest(file_containing_extension = ExtensionRequest("a.B", 7))
    assertEquals(request, ServerReflectionRequest.ADAPTER.decode(ServerReflectionRequest.ADAPTER.encode(request)))
    val response = ServerReflectionResponse(
      file_descriptor_response = FileDescriptorResponse(listOf("x".encodeUtf8())))
    assertEquals(response, ServerReflectionResponse.ADAPTER.decode(ServerReflectionResponse.ADAPTER.encode(response)))
  }

  @Test fun unknownFieldSurvivesAndRedactDropsIt() {
    // Tag 7 (error_response) holding an empty message, beside list_services_response.
    val bytes = "32003a00".decodeHex()
    val response = ServerReflectionResponse.ADAPTER.decode(bytes)
    assertEquals(ListServiceResponse(), response.list_services_response)
    // Re-encoding gives back the exact input, unknown field included.
    assertEquals(bytes, response.encodeByteString())
    assertEquals(ByteString.EMPTY, ServerReflectionResponse.ADAPTER.redact(response).unknownFields)
  }

  @Test fun listServicesKeepsOrderAndDuplicates() {
    // The decoded list must equal this one element for element, duplicate "b" included.
    val services = listOf("b", "a", "b").map { ServiceResponse(it) }
    val decoded = ListServiceResponse.ADAPTER.decode(ListServiceResponse(services).encode())
    assertEquals(services, decoded.service)
  }

  @Test fun printsOnlyTheSetKind() {
    assertEquals("ServerReflectionRequest{list_services=}", ServerReflectionRequest(list_services = "").toString())
    assertEquals("ServerReflectionResponse{list_services_response=ListServiceResponse{service=[ServiceResponse{name=a}]}}",
      ServerReflectionResponse(list_services_response = ListServiceResponse(listOf(ServiceResponse("a")))).toString())
  }

  @Test fun requestKinds() {
    val listServices = ServerReflectionRequest(list_services = "")
    // An empty oneof string is still written, since non-null marks the set kind; identity omission
    // applies only to fields like ServiceResponse.name.
    assertEquals("3a00".decodeHex(), listServices.encodeByteString())
    assertEquals(listServices, ServerReflectionRequest.ADAPTER.decode("3a00".decodeHex()))
    assertThrows<IllegalArgumentException> { ServerReflectionRequest(file_by_filename = "a", list_services = "") }
  }
}
