/*
 * Declares no members, so it serves only as a shared supertype.
 */
package org.dalnovan.meditationmusic.fragments.main.data

interface HomeSectionType
