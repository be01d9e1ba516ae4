/*
 * Empty marker interface: implementers share a type but no members.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

interface HomeSectionType
