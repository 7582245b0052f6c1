package com.obvavo.contact.elbelio

import app.db.dao.ConversationDao
import com.obvavo.contact.elbelio.db.CommDatabase

/** The SMS conversations DAO of the app's database. */
fun MyApp.dao(): ConversationDao = CommDatabase.getInstance(this).getConversationDao()
