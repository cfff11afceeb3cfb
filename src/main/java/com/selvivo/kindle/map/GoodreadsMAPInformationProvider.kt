/*
 * Subclasses MAPInformationProvider without adding or overriding anything.
 */
package com.selvivo.kindle.map

import com.amazon.identity.auth.device.api.MAPInformationProvider

class GoodreadsMAPInformationProvider : MAPInformationProvider()
